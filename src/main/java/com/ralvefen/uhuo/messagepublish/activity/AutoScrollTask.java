/*
 * Loops while the owner's running flag stays true. On each pass where scrollEnabled is set, it
 * posts the current page counter to uiHandler and then advances the guide page.
 */
package com.ralvefen.uhuo.messagepublish.activity;

class AutoScrollTask
  implements Runnable
{
  final PM_Food_Specialty owner;

  AutoScrollTask(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    while (this.owner.running)
    {
      synchronized (this)
      {
        if (this.owner.scrollEnabled)
        {
          this.owner.uiHandler.sendEmptyMessage(this.owner.pageCounter.get());
          this.owner.advanceGuidePage();
        }
      }
    }
  }
}
