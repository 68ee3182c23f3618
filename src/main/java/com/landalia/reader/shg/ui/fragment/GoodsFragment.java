/*
 * Shows the user's gold balance and a two-column grid of exchangeable goods, enabling the confirm
 * button only when the balance covers the chosen item's coin cost. Goods arrive through the
 * fragment arguments and the balance is read once from preferences, so both are snapshots held in
 * fields. Confirming sends the selected item's id to the presenter's buy call. A successful buy
 * triggers the order call, and a non-empty order list opens the result screen and closes the host
 * activity.
 */
package com.landalia.reader.shg.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.packages.GoodsPackage;
import com.landalia.reader.shg.model.bean.packages.OrderPackage;
import com.landalia.reader.shg.presenter.contract.BuyGoodsContract;
import com.landalia.reader.shg.ui.activity.OpenResultActivity;
import com.landalia.reader.shg.ui.adapter.GoodsAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPFragment;
import com.landalia.reader.shg.widget.itemdecoration.GridDividerItemDecoration;
import com.coorchice.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BuyGoodsPresenter;
import unnamed.DimenUtil;
import unnamed.PreferenceManager;
import unnamed.ToastUtil;

public class GoodsFragment extends BaseMVPFragment<BuyGoodsContract.Presenter> implements BuyGoodsContract.View {

    @BindView(R.id.tv_gold)
    public TextView mTvGold;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    public SuperTextView mTvConfirm;

    /**
     * Read once in initData and never refreshed here; it defaults to 0 when nothing is stored, so
     * every item with a positive cost starts out disabled.
     */
    public int gold;
    public List<GoodsPackage.DataBean> goodsList;
    public GoodsAdapter adapter;

    /**
     * Stores the list under the "goods" key, which initData reads back as goods beans.
     */
    public static GoodsFragment newInstance(ArrayList<? extends Parcelable> goods) {

        GoodsFragment goodsFragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("goods", goods);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        gold = PreferenceManager.getInstance().getInt("gold", 0);
        goodsList = getArguments().getParcelableArrayList("goods");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTvGold.setText(buildGoldText(gold));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(DimenUtil.dpToPx(16), 0));
        adapter = new GoodsAdapter();
        adapter.addItems(goodsList);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Appends the balance digits after the fixed label and colors only those digits, because the
     * span runs from the label's end to the text's end. With a five-character label and gold 120,
     * the text is eight characters long and the span covers indices 5 to 8.
     */
    public final SpannableStringBuilder buildGoldText(int gold) {
        SpannableStringBuilder sb = new SpannableStringBuilder("我的金币：");
        String str = String.valueOf(gold);
        sb.append(str);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FE6114")), sb.length() - str.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // Tapping an item re-evaluates the confirm button against that item's coin cost.
        adapter.setOnItemClickListener((view, position) -> {
            updateConfirmButton(adapter.getItem(position).getCoins());
        });
        // Buys whatever the adapter reports as selected, so the adapter's selection has to match
        // the item whose cost last set the button.
        mTvConfirm.setOnClickListener(v -> {
            GoodsPackage.DataBean selectedItem = adapter.getSelectedItem();
            mPresenter.buy(selectedItem.getId());
        });
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // Preselects the first item so the button reflects a real cost on entry. An empty or
        // missing list leaves the button as the layout defines it. This step relies on the adapter
        // created in initView.
        if (goodsList != null && goodsList.size() > 0) {
            adapter.setSelectedPosition(0);
            updateConfirmButton(adapter.getItem(0).getCoins());
        }
    }

    @Override
    public void showError() {
        ToastUtil.show("请求失败");
    }

    @Override
    public void finishBuy(BaseBean data) {
        // Ordering only follows a successful buy. On failure the server message is shown, or a
        // generic fallback when that message is empty.
        if (data.isSuccess()) {
            mPresenter.order();
        } else {
            ToastUtil.show(TextUtils.isEmpty(data.getMessage()) ? "兑换失败" : data.getMessage());
        }
    }

    @Override
    public void finishOrder(List<OrderPackage.DataBean> orders) {
        // A null or empty order list counts as bad data and keeps the user on this screen.
        if (orders != null && orders.size() > 0) {
            startActivity(new Intent(getActivity(), OpenResultActivity.class));
            getActivity().finish();
        } else {
            ToastUtil.show("数据异常");
        }
    }

    @Override
    public void complete() {

    }

    public final void updateConfirmButton(int cost) {
        // The comparison is strict, so an exact balance is enough. With gold 100, a cost of 100
        // enables the button, while 101 greys it out and makes it unclickable.
        if (gold < cost) {
            mTvConfirm.setText("金币不足，无法兑换");
            mTvConfirm.setSolid(ContextCompat.getColor(App.getAppContext(), R.color.color_999));
            mTvConfirm.setClickable(false);
        } else {
            mTvConfirm.setText("确认兑换");
            mTvConfirm.setSolid(ContextCompat.getColor(App.getAppContext(), R.color.commom_red));
            mTvConfirm.setClickable(true);
        }
    }

    @Override
    public BuyGoodsContract.Presenter createPresenter() {
        return new BuyGoodsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }
}
