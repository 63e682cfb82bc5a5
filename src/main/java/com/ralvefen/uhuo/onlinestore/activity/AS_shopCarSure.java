/*
 * Shows the checkout confirm page. onCreate reads the sellers passed under the "carlist" extra,
 * initViews binds the widgets, and fillData fills the seller list, pre-fills phone and address
 * from the current user, and shows savings, total price and item count. The submit button shows a
 * loading dialog and runs SubmitOrderTask on a background executor. That task reads sellers and
 * the address and phone fields and writes orderSubtotal. OrderResultHandler (mHandler) then
 * dismisses loadingDialog and reports the result on the UI thread.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.AppConfig;
import com.soltera.cart.adapter.SellerListAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商城购物车确定页
 */
@SuppressLint("HandlerLeak")
public class AS_shopCarSure extends LoginCheckActivity implements View.OnClickListener{
	
    /**
     * Shown by submitOrder and dismissed by OrderResultHandler when a reply arrives;
     * package-private so the handler can reach it.
     */
    Dialog loadingDialog = null;
    private ListView listView;
    private SellerListAdapter adapter;
    private Button btn_confirm;//提交按钮
    private LinearLayout backLayout;
    /**
     * Starts empty in onCreate and is replaced by the "carlist" extra when present;
     * SubmitOrderTask builds one order per entry.
     */
    ArrayList<Seller> sellers;
    private TextView tv_myorder_num;
    private TextView tv_myorder_totalPrice;
    private TextView tv_myorder_savemoney;
    /**
     * Set by calculateTotals to the sum of price times count over all items.
     */
    private double priceSum = 0.0;
    private double discountSum = 0.0;
    private ArrayList<HashMap<String,Object>> allDatas= new ArrayList<HashMap<String,Object>>();
    private EditText et_trueName ;
           /**
            * Read by SubmitOrderTask on its background thread as the order address; the phone
            * field below is read the same way, and fillData pre-fills both.
            */
           EditText et_trueAddress;
           EditText et_trueCell;
    /**
     * 单个订单总计
     */
    double orderSubtotal = 0;
    /**
     * Created during activity construction, so it binds to the main thread's looper;
     * SubmitOrderTask passes it to BaseDataHandle as the reply target.
     */
    Handler mHandler = new OrderResultHandler(this);


    /**
     * 初始化页面控件
     */
    private void initViews(){
        // initViews must run before fillData, which writes into the list, text views and fields
        // bound here.
        listView = (ListView) findViewById(R.id.listView1);

        // The submit button uses the error_cancle id; onClick dispatches on that id to
        // submitOrder.
        btn_confirm = (Button) this.findViewById(R.id.error_cancle);
        this.et_trueName = (EditText) this.findViewById(R.id.true_name_name);
        this.et_trueCell = (EditText) this.findViewById(R.id.true_name_phone);
        this.et_trueAddress = (EditText) this.findViewById(R.id.true_name_address);

        tv_myorder_num = (TextView)findViewById(R.id.myorder_num);
        tv_myorder_totalPrice = (TextView)findViewById(R.id.myorder_totalPrice);
        tv_myorder_savemoney = (TextView)findViewById(R.id.myorder_savemoney);

        backLayout = (LinearLayout)this.findViewById(R.id.web_shop_back);
        backLayout.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

    }

    /**
     * 统计所有商品的价格总和与折扣价总和
     */
    private void calculateTotals(ArrayList<Seller> sellers){
        // A null list leaves the previous sums untouched.
        if(sellers!=null)
        {
            priceSum = 0;
            discountSum = 0;
            // Walks every item of every seller; a seller with a null item list is skipped.
            for(int i = 0;i < sellers.size();i++){
                if(sellers.get(i).getUsercommditylist()!=null)
                {
                    for(int j = 0;j < sellers.get(i).getUsercommditylist().size();j++) {
                        Double price = 0.0;
                        Double discount = 0.0;
                        if (sellers.get(i).getUsercommditylist() != null) {
                            {
                                // An item with a null or empty price adds nothing; otherwise price
                                // times count is added, so price "12.5" and count "2" add 25.0.
                                if(sellers.get(i).getUsercommditylist().get(j).getPrice()!=null&&!sellers.get(i).getUsercommditylist().get(j).getPrice().equals(""))
                                {
                                    price = Double.parseDouble(sellers.get(i).getUsercommditylist().get(j).getPrice())*(Double.parseDouble(sellers.get(i).getUsercommditylist().get(j).getCount()));
                                    priceSum += price;
                                }
                                // The discount sum skips a null value and the literal text "null".
                                if(sellers.get(i).getUsercommditylist().get(j).getD_price()!=null&&!sellers.get(i).getUsercommditylist().get(j).getD_price().equals("null"))
                                {
                                    discount = Double.parseDouble(sellers.get(i).getUsercommditylist().get(j).getD_price())*(Double.parseDouble(sellers.get(i).getUsercommditylist().get(j).getCount()));
                                    discountSum += discount;
                                }
                            }

                        }
                    }
                }

            }
        }

    }



    /**
     * 填充列表
     */
    private void fillData(){
        adapter = new SellerListAdapter(this);
        adapter.setSellers(sellers);
        System.out.println(sellers);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);

        // Refreshes priceSum and discountSum; the figures shown below come from the loop and the
        // intent extras instead.
        calculateTotals(sellers);
        et_trueCell.setText(AppConfig.getCurrentUser(this).getPhone());
        et_trueAddress.setText(AppConfig.getCurrentUser(this).getAddress());
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        float yihuafloat =0;
        // Savings are the sum of (price minus discount price) times count, with count cut to an
        // int: price 10, discount price 8 and count "3.0" add 6, shown as 6.00.
        for(int m=0;m<sellers.size();m++)
        {
            for (int n=0 ;n<sellers.get(m).getUsercommditylist().size() ; n++)
            {
                double yihuacurrenyPrice = Double.valueOf(sellers.get(m).getUsercommditylist().get(n).getPrice());
                double yihuayuanPrice =  Double.valueOf(sellers.get(m).getUsercommditylist().get(n).getD_price());
                int yihuacount = (int)(Double.valueOf(sellers.get(m).getUsercommditylist().get(n).getCount().toString().trim())/1) ;
                yihuafloat += (yihuacurrenyPrice-yihuayuanPrice)*yihuacount;
            }
        }


        tv_myorder_savemoney.setText("共节省"+df.format(yihuafloat)+"元");
        // Total price and item count are the caller's "priceNum" and "selectNum" extras, shown as
        // given.
        tv_myorder_totalPrice.setText("总价"+getIntent().getStringExtra("priceNum"+"")+"元");
        tv_myorder_num.setText("数量"+getIntent().getStringExtra("selectNum"+"")+"个");

    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The dialog is shown before the task starts, so it is already visible when
        // OrderResultHandler dismisses it.
        loadingDialog = DialogFactory.createCenterLoadingDialog(this, R.string.loading);
        loadingDialog.show();
        BackgroundExecutor.getInstance().execute(new SubmitOrderTask(this));
    }

    /**
     * 按钮的点击事件监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_shop_back:
                // Clearing sellers empties this page's list before going back.
                sellers.clear();
                onBackPressed();
                break;
            case R.id.error_cancle:
                 submitOrder();

                break;
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_shopcarsure_ui);
        sellers = new ArrayList<Seller>();

            // Without a "carlist" extra the page works on an empty list and savings show 0.00.
            if (this.getIntent().hasExtra("carlist")) {
                sellers = (ArrayList<Seller>) this.getIntent().getSerializableExtra("carlist");
            }
        initViews();
        fillData();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){

        }

        return super.onKeyDown(keyCode, event);
    }

}
