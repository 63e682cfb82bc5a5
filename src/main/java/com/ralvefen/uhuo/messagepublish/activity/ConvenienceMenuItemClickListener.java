/*
 * Routes clicks in the service list by the activity's current type. Each case builds an explicit
 * intent whose "type" extra equals that type and whose "subTypeId" comes from the CenterType at
 * the clicked position. Types 1, 2, 3, 7 and 8 open PM_Aroundbusiness, 4 and 5 open
 * ConvenientServiceAcitvity, and 6 opens PM_HomeDecorActivity.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.messagepullbean.CenterType;

class ConvenienceMenuItemClickListener implements AdapterView.OnItemClickListener {
    final PM_ConvenienceService_main activity;

    ConvenienceMenuItemClickListener(PM_ConvenienceService_main apm_ConvenienceService_main) {
        activity = apm_ConvenienceService_main;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The intent is created before the switch, but for an unmatched type it is never started,
        // so the click does nothing.
        Intent intent = new Intent();
        switch (activity.type) {
        case 1:
            intent.setClass(activity, PM_Aroundbusiness.class);
            intent.putExtra("type", 1);
            // The position is used directly as an index into the adapter's items. It must lie
            // within that list, and the item must be a CenterType or the cast throws.
            intent.putExtra("subTypeId",
                ((CenterType) activity.serviceAdapter.getItems().get(position)).getType_id());
            activity.startActivity(intent);
            break;
        case 2:
            intent.setClass(activity, PM_Aroundbusiness.class);
            intent.putExtra("type", 2);
            intent.putExtra("subTypeId",
                ((CenterType) activity.serviceAdapter.getItems().get(position)).getType_id());
            activity.startActivity(intent);
            break;
        case 3:// 特色美食
            intent.setClass(activity, PM_Aroundbusiness.class);
            intent.putExtra("subTypeId",
                ((CenterType) activity.serviceAdapter.getItems().get(position)).getType_id());// 子类型ID
            // The order of putExtra calls does not matter; type 3 carries the same two extras as
            // types 1 and 2.
            intent.putExtra("type", 3);

            activity.startActivity(intent);
            break;
        case 4:
            intent.setClass(activity, ConvenientServiceAcitvity.class);
            intent.putExtra("subTypeId",
                ((CenterType) activity.serviceAdapter.getItems().get(position)).getType_id());
            intent.putExtra("type", 4);
            activity.startActivity(intent);
            break;
        case 5:
            intent.setClass(activity, ConvenientServiceAcitvity.class);
            intent.putExtra("subTypeId",
                ((CenterType) activity.serviceAdapter.getItems().get(position)).getType_id());
            // Only type 5 also passes the category's display name, so the target screen receives
            // subTypeName for this type alone.
            intent.putExtra("subTypeName",
                ((CenterType) activity.serviceAdapter.getItems().get(position)).getType_name());
            intent.putExtra("type", 5);
            activity.startActivity(intent);
            break;
        case 6:
            // Type 6 is the only type that opens PM_HomeDecorActivity.
            intent.setClass(activity, PM_HomeDecorActivity.class);
            intent.putExtra("subTypeId",
                ((CenterType) activity.serviceAdapter.getItems().get(position)).getType_id());
            intent.putExtra("type", 6);
            activity.startActivity(intent);
            break;
        case 7:// 小区学堂
            intent.setClass(activity, PM_Aroundbusiness.class);
            intent.putExtra("subTypeId",
                ((CenterType) activity.serviceAdapter.getItems().get(position)).getType_id());
            intent.putExtra("type", 7);
            activity.startActivity(intent);
            break;
        case 8:// 周末去哪儿
            intent.setClass(activity, PM_Aroundbusiness.class);
            intent.putExtra("subTypeId",
                ((CenterType) activity.serviceAdapter.getItems().get(position)).getType_id());
            intent.putExtra("type", 8);
            activity.startActivity(intent);
            break;

        default:
            break;
        }
    }
}
