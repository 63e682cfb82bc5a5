package com.ralvefen.uhuo.bartershare.activity;

class TabPageChangeListener  implements android.support.v4.view.bk{
	final BS_bartershare_main activity;
	TabPageChangeListener(BS_bartershare_main activity){
		this.activity=activity;
	}
	@Override
	public void a(int position) {
		activity.showView(position);

	}
	
	@Override
	public void a(int position, float offset, int offsetPixels) {
	}

	@Override
	public void b(int state) {
	}

}
