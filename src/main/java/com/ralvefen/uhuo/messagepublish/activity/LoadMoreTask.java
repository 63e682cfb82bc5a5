/*
 * Fetches the next chunk of data only if a response has arrived since the last fetch. The owner's
 * mode flags decide which fetch is used.
 */
package com.ralvefen.uhuo.messagepublish.activity;

class LoadMoreTask
  implements Runnable
{
  final PM_Food_Specialty owner;

  LoadMoreTask(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    // Each branch clears pendingLoad, so a second run before the next response arrives does
    // nothing.
    if (this.owner.pendingLoad)
    {
      // hasMore takes precedence over loading. The keyword stored in extraText is searched again;
      // otherwise a refresh runs, or the page at pageIndex is loaded.
      if (this.owner.hasMore)
      {
        this.owner.searchKeyword(this.owner.extraText);
        this.owner.hasMore = true;
        this.owner.pendingLoad = false;
      }
      else if (this.owner.loading)
      {
        this.owner.refreshData();
        this.owner.loading = true;
        this.owner.pendingLoad = false;
      }
      else
      {
        this.owner.loadPage(this.owner.pageIndex);
        this.owner.pendingLoad = false;
      }
    }
  }
}
