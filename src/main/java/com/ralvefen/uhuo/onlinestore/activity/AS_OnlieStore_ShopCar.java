/*
 * Android activity that shows the cart as a list grouped by seller through ShopCarSellerAdapter.
 * onCreate reads the optional goods and seller extras, then builds the views and the adapter.
 * Loading and deleting run as tasks on the BackgroundExecutor singleton. Item toggles call
 * updateTotal, which keeps the running amount, the count, the select-all icon and the labels in
 * step. On checkout the checked items are grouped into per-seller copies and sent to
 * AS_shopCarSure. The header's right area opens a delete confirmation whose buttons are handled by
 * separate listener classes.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.ui.tools.UhoDialogBuilder;
import com.soltera.cart.adapter.ShopCarSellerAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AS_OnlieStore_ShopCar extends LoginCheckActivity implements View.OnClickListener
{

    private TextView titleText;
    private LinearLayout leftLayout;
    private ListView shopCarList;
    private TextView moneyText, numText, totalPriceText;
    private Button checkoutButton;
    private Context context;
    private Seller seller;
    private Com goods;
    private ArrayList sellerList = new ArrayList();
    List itemList = new ArrayList();
    ShopCarSellerAdapter adapter;
    /**
     * Rebuilt on every checkout click to hold each UserCommdity the adapter reports as checked.
     */
    ArrayList<UserCommdity> checkedCommodities = new ArrayList<UserCommdity>();
    /**
     * Checkout copies sellers from this public list, and nothing in this class adds to it. A
     * checked item whose seller id matches no entry here is left out of the checkout data.
     */
    public ArrayList<Seller> sellers = new ArrayList<Seller>();
    /**
     * Stays null until a checkout finds at least one checked item; after that it holds seller
     * copies trimmed to their checked items.
     */
    ArrayList selectedSellers;
    private double unusedPrice1 = 0;
    private double unusedPrice2 = 0;
    private double unusedPrice3 = 0;
    private int unusedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this.getApplicationContext();
        setContentView(R.layout.as_online_shopcar);
        // Both extras are optional; when absent, goods and seller stay null.
        if (getIntent().hasExtra("goods"))
        {
            goods = (Com) getIntent().getSerializableExtra("goods");
        }

        if (getIntent().hasExtra("seller"))
        {
            seller = (Seller) getIntent().getSerializableExtra("seller");
        }

        // initView must run first, because setupList attaches the adapter to shopCarList, which
        // initView looks up.
        initView();
        setupList();

    }

    //UI
    private void initView()
    {
        leftLayout = (LinearLayout) findViewById(R.id.left);
        titleText = (TextView) findViewById(R.id.head_title);
        titleText.setText("购物车");
        TextView rTText = (TextView) findViewById(R.id.right_text);
        rTText.setText("删除");
        ((ImageView) findViewById(R.id.right_image)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.right_image)).setImageResource(R.drawable.bs_info_del);
        ((RelativeLayout) findViewById(R.id.right)).setOnClickListener(this);
        shopCarList = (ListView) findViewById(R.id.online_ShopCar_list);
        RelativeLayout emptityView = (RelativeLayout) findViewById(R.id.showcar_emptyView_show);
        // The ListView shows this view instead of rows whenever the adapter reports no items.
        shopCarList.setEmptyView(emptityView);
        moneyText = (TextView) findViewById(R.id.online_ShopCar_money);
        numText = (TextView) findViewById(R.id.online_ShopCar_num);
        totalPriceText = (TextView) findViewById(R.id.online_ShopCar_totalPrice);
        checkoutButton = (Button) findViewById(R.id.online_ShopCar_gocheck);
        leftLayout.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);
        // The select-all label starts with the unchecked drawable, and updateTotal switches it to
        // checked when every item is selected.
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox);
        ((TextView) findViewById(R.id.textView_allonline_ShopCar)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
                null);
        ((TextView) findViewById(R.id.textView_allonline_ShopCar)).setOnClickListener(new CheckAllClickListener(this));

    }

    //处理listview list适配
    private void setupList()
    {

        // The adapter is created empty and attached before loadSellers queues the refresh, so the
        // list is already bound to it.
        adapter = new ShopCarSellerAdapter(this);
        shopCarList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadSellers();

    }

    //在后台执行删除任务
    final void loadCart()
    {
        // Queues DeleteCheckedGoodsTask, built with this activity, on the BackgroundExecutor
        // singleton; loadSellers does the same with ShopCarRefreshTask.
        BackgroundExecutor.getInstance().execute(new DeleteCheckedGoodsTask(this));
    }

    //处理listview list 加载
    public void loadSellers()
    {
        BackgroundExecutor.getInstance().execute(new ShopCarRefreshTask(this));
    }

    /**
     * Field initializers give both handlers this activity during construction, before onCreate
     * runs.
     */
    Handler loadHandler = new ShopCartHandler(this);
    Handler updateHandler = new ShopCarHandler(this);
    /**
     * These running totals change only through updateTotal. selectedCount is separate from
     * adapter.selectedCount.
     */
    double totalAmount = 0;
    int selectedCount = 0;
    boolean allChecked = false;

    //计算购物车内商品总金额数量等
    public void updateTotal(boolean flag, Double price)
    {
        // true adds the price and one item, and false removes them. For example, checking 12.50
        // and 20.00 and then unchecking 12.50 leaves totalAmount 20.00 and selectedCount 1.
        if (flag)
        {
            totalAmount += price;
            selectedCount++;
        }
        else
        {
            totalAmount -= price;
            selectedCount--;
        }
        // Only the count is clamped at zero; totalAmount is left as computed.
        if (selectedCount < 0)
        {
            selectedCount = 0;
        }
        // The all-checked state comes from the adapter's own counters, not selectedCount. For
        // example, with 3 items and adapter.selectedCount at 3, the checked drawable is shown.
        if (adapter.selectedCount == adapter.countItems())
        {
            allChecked = true;
            ((TextView) this.findViewById(R.id.textView_allonline_ShopCar)).setCompoundDrawablesWithIntrinsicBounds(
                    this.getResources().getDrawable(R.drawable.checked), null, null, null);
        }
        else
        {
            allChecked = false;
            ((TextView) this.findViewById(R.id.textView_allonline_ShopCar)).setCompoundDrawablesWithIntrinsicBounds(
                    this.getResources().getDrawable(R.drawable.checkbox), null, null, null);
        }
        ((Button) this.findViewById(R.id.online_ShopCar_gocheck)).setText("结算(" + String.valueOf(selectedCount) + ")");
        ((TextView) this.findViewById(R.id.online_ShopCar_savemoney)).setText("合计:￥"
                + new DecimalFormat("0.00").format(totalAmount));
        // The test is strictly greater than 30: a total of exactly 30.00 shows 不包含运费, while 30.01
        // shows 含运费.
        if (totalAmount > 30)
        {
            ((TextView) this.findViewById(R.id.online_ShopCar_totalPrice)).setText("含运费");
        }
        else
        {
            ((TextView) this.findViewById(R.id.online_ShopCar_totalPrice)).setText("不包含运费");
        }
    }

    //点击右上角删除
    public void showDeleteDialog()
    {

        // The dialog only collects the choice; confirm goes to ShopCarConfirmDialogListener and
        // cancel to ShopCarCancelDialogListener, and each receives this activity.
        UhoDialogBuilder builder = new UhoDialogBuilder(this);
        builder.setTitle("确定要删除吗?", 1);
        builder.setRightButton("确定", new ShopCarConfirmDialogListener(this));
        builder.setLeftButton("取消", new ShopCarCancelDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onClick(View v)
    {
        // Set only in the checkout branch; the other branches never use it.
        Intent intent = null;
        switch (v.getId())
        {
            case R.id.left:

                finish();
                break;
            case R.id.online_ShopCar_back:
                finish();
                break;
            case R.id.online_ShopCar_gocheck:
                intent = new Intent(this, AS_shopCarSure.class);
                // Checked state is read from the adapter's sellers, so it reflects what was ticked
                // in the list.
                ArrayList sellerlst = this.adapter.sellers;
                checkedCommodities = new ArrayList();
                for (int i = 0; i < sellerlst.size(); i++)
                {
                    for (int j = 0; j < ((Seller) sellerlst.get(i)).getUsercommditylist().size(); j++)
                    {
                        if (((UserCommdity) ((Seller) sellerlst.get(i)).getUsercommditylist().get(j)).getIsCheck())
                        {
                            checkedCommodities.add(((UserCommdity) ((Seller) sellerlst.get(i)).getUsercommditylist().get(j)));
                        }
                    }

                }

                // Each seller in sellers is copied field by field, and the copy receives only its
                // checked items. Sellers with none are dropped. For example, checked items from
                // sellers 5 and 7, with sellers holding 5, 6 and 7, produce two copies.
                if (checkedCommodities.size() > 0)
                {
                    selectedSellers = new ArrayList();
                    for (int k = 0; k < sellers.size(); k++)
                    {
                        // A new Seller is built so that the entries in sellers keep their full
                        // item lists.
                        Seller r = new Seller();
                        r.setAddress(((Seller) sellers.get(k)).getAddress());
                        r.setInfo(((Seller) sellers.get(k)).getInfo());
                        r.setIs_allday(((Seller) sellers.get(k)).getIs_allday());
                        r.setIs_send(((Seller) sellers.get(k)).getIs_send());
                        r.setName(((Seller) sellers.get(k)).getName());
                        r.setNote(((Seller) sellers.get(k)).getNote());
                        r.setNumber(((Seller) sellers.get(k)).getNumber());
                        r.setPhone(((Seller) sellers.get(k)).getPhone());
                        r.setPic(((Seller) sellers.get(k)).getPic());
                        r.setPic_url(((Seller) sellers.get(k)).getPic_url());
                        r.setPrice(((Seller) sellers.get(k)).getPrice());
                        r.setS_id(((Seller) sellers.get(k)).getS_id());
                        r.setSend_time(((Seller) sellers.get(k)).getSend_time());
                        r.setType_id(((Seller) sellers.get(k)).getType_id());
                        r.setUname(((Seller) sellers.get(k)).getUname());
                        r.setWork_time(((Seller) sellers.get(k)).getWork_time());
                        ArrayList cl = new ArrayList();
                        for (int h = 0; h < checkedCommodities.size(); h++)
                        {
                            if (((UserCommdity) checkedCommodities.get(h)).getSeller_id() == ((Seller) sellers.get(k)).getS_id())
                            {
                                cl.add(((UserCommdity) checkedCommodities.get(h)));
                                // The same cl object is set on each match, so the copy ends up
                                // holding every checked item of this seller.
                                r.setUsercommditylist(cl);
                            }
                        }
                        if (cl.size() > 0)
                        {
                            selectedSellers.add(r);
                        }
                    }

                }

                // Extras are added even when nothing was checked. priceNum is totalAmount in 0.00
                // format, so 32.5 becomes 32.50.
                intent.putExtra("carlist", selectedSellers);
                intent.putExtra("selectNum", String.valueOf(selectedCount));
                intent.putExtra("priceNum", String.valueOf(new DecimalFormat("0.00").format(totalAmount)));
                // Navigation needs a positive selectedCount and a non-null selectedSellers. A zero
                // count shows the toast instead; a positive count with null selectedSellers does
                // nothing.
                if (selectedCount > 0)
                {
                    if (selectedSellers != null && !selectedSellers.equals(""))
                    {
                        startActivity(intent);
                    }
                }
                else
                {
                    Toast.makeText(context, "请选择需要结算的商品", Toast.LENGTH_LONG).show();
                }
                break;
            // The right header area opens the delete confirmation instead of acting immediately.
            case R.id.right:
                showDeleteDialog();
                break;
        }
    }
}
