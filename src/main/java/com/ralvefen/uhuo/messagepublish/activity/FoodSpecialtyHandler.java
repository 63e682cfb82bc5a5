/*
 * Handles the loaded results for the food specialty screen. Message what 1 carries one of two
 * payloads. An ArrayList of ads fills the guide pager and its dots. A PublishInfoList page fills
 * the type spinner once, appends rows to dataList, and updates paging counters and the footer. Its
 * state is shared with LoadMoreScrollListener, LoadMoreTask and TypeSelectListener: touchActive,
 * pendingLoad, loading and hasMore decide whether and how the next page is fetched.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;

import java.util.ArrayList;
import java.util.Iterator;

class FoodSpecialtyHandler extends Handler
{
  final PM_Food_Specialty owner;

  FoodSpecialtyHandler(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public void handleMessage(Message msg)
  {
    // The loading dialog is closed and cleared for every message, whatever its what code, before
    // the payload is examined.
    if (this.owner.loadingDialog != null)
    {
      this.owner.loadingDialog.dismiss();
      this.owner.loadingDialog = null;
    }
    switch (msg.what)
    {
    case 1:
      if (msg.obj != null)
      {
        if ((msg.obj instanceof ArrayList))
          for (AdvList adv : (ArrayList<AdvList>)msg.obj)
            if ((adv.getName().equals("tesemeishi")) && (Integer.parseInt(adv.getState()) > 0) && (adv.getPiclist() != null))
            {
              this.owner.guideAdapter.setPics(adv.getPiclist());
              this.owner.guideAdapter.notifyDataSetChanged();
              // One dot is built per picture, so the dot count matches the pager's page count.
              this.owner.buildGuideDots(adv.getPiclist().size());
            }
        PublishInfoList infoList;
        if ((msg.obj instanceof PublishInfoList))
        {
          infoList = (PublishInfoList)msg.obj;
          // totalpage is parsed as the total page count. A non-numeric value throws
          // NumberFormatException.
          this.owner.pageSize = Integer.parseInt(infoList.getTotalpage());
          // Type rows are copied once; adapterReady is then set, so later pages, refreshes and
          // searches do not add duplicate types to the spinner.
          if ((!this.owner.adapterReady) && (infoList.getTypelist() != null))
          {
            Iterator typeIterator = infoList.getTypelist().iterator();
            while (typeIterator.hasNext())
            {
              TypeInfo typeInfo = (TypeInfo)typeIterator.next();
              this.owner.cachedList.add(typeInfo);
            }
            this.owner.spinnerAdapter.setItems(this.owner.cachedList);
            this.owner.spinnerAdapter.notifyDataSetChanged();
            this.owner.adapterReady = true;
          }
          // Rows are appended, not replaced, so dataList accumulates every page received until
          // someone clears it.
          Iterator rowIterator = infoList.getPublishlist().iterator();
          while (rowIterator.hasNext())
          {
            PublishMessage row = (PublishMessage)rowIterator.next();
            // When a specific type was picked in the spinner, each row is given the name of the
            // spinner item at scrollPosition.
            if (this.owner.noMoreData)
              row.setType_name(((TypeInfo)this.owner.spinnerAdapter.getItems().get(this.owner.scrollPosition)).getType_name());
            this.owner.dataList.add(row);
          }
          // Update paging state and the list footer for the page just received
          if (this.owner.pageSize <= 1)
          {
            this.owner.hasMore = false;
            this.owner.loading = false;
            this.owner.footerButton.setVisibility(View.GONE);
            this.owner.footerProgress.setVisibility(View.GONE);
            this.owner.footerText.setText("无更多数据");
            this.owner.footerView.setVisibility(View.GONE);
            if (this.owner.toastEnabled)
              Toast.makeText(this.owner, "无更多数据", Toast.LENGTH_SHORT).show();
            this.owner.touchActive = true;
          }
          else if ((this.owner.pageIndex >= this.owner.pageSize) && (this.owner.currentPage >= this.owner.pageSize) && (this.owner.initialPage >= this.owner.pageSize))
          {
            if ((this.owner.pageIndex != this.owner.pageSize) && (this.owner.currentPage != this.owner.pageSize) && (this.owner.initialPage != this.owner.pageSize))
            {
              this.owner.loading = false;
              this.owner.hasMore = false;
              this.owner.footerProgress.setVisibility(View.GONE);
              this.owner.footerButton.setVisibility(View.GONE);
              this.owner.footerText.setText("无更多数据");
              this.owner.footerView.setVisibility(View.GONE);
              if (this.owner.toastEnabled)
                Toast.makeText(this.owner, "无更多数据", Toast.LENGTH_SHORT).show();
              this.owner.touchActive = true;
            }
            else
            {
              this.owner.hasMore = false;
              this.owner.loading = false;
              this.owner.footerProgress.setVisibility(View.GONE);
              this.owner.footerButton.setVisibility(View.GONE);
              this.owner.footerText.setText("无更多数据");
              this.owner.footerView.setVisibility(View.GONE);
              if (this.owner.toastEnabled)
                Toast.makeText(this.owner, "无更多数据", Toast.LENGTH_SHORT).show();
              this.owner.touchActive = true;
            }
          }
          else
          {
            // Here more pages remain.
            this.owner.footerButton.setVisibility(View.VISIBLE);
            this.owner.footerProgress.setVisibility(View.GONE);
            this.owner.footerText.setText("加载更多");
            if (this.owner.loading)
            {
              this.owner.initialPage = (1 + this.owner.initialPage);
              this.owner.touchActive = false;
            }
            else if (this.owner.hasMore)
            {
              this.owner.touchActive = false;
              this.owner.currentPage = (1 + this.owner.currentPage);
            }
            else
            {
              this.owner.pageIndex = (1 + this.owner.pageIndex);
              this.owner.touchActive = false;
            }
          }
          if (this.owner.dataList.size() > 0)
          {
            // pendingLoad marks that a page has arrived, which lets the next LoadMoreTask run
            // fetch the following page. The adapter is always given the whole accumulated list.
            this.owner.pendingLoad = true;
            this.owner.listAdapter.setItems(this.owner.dataList);
            this.owner.listAdapter.notifyDataSetChanged();
          }
        }
      }
      break;
    default:
      break;
    }
  }
}
