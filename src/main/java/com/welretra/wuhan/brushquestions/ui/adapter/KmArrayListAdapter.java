/*
 * Lists SimpleDataBean items in the item_array_km_dialog row, showing each item's string and
 * marking the selected one by colour.
 */
package com.welretra.wuhan.brushquestions.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welretra.wuhan.brushquestions.R;
import com.welretra.wuhan.brushquestions.data.response.SimpleDataBean;

import me.hgj.mvvmhelper.ext.CommExtKt;

public final class KmArrayListAdapter extends BaseQuickAdapter<SimpleDataBean, BaseViewHolder> {

    public KmArrayListAdapter() {
        super(R.layout.item_array_km_dialog);

    }

    /**
     * 自定义填充
     */
    @Override
    public void convert(BaseViewHolder helper, SimpleDataBean item) {
        helper.setText(R.id.tvBottomTitle, item.getString());
        // Selected items use colorPrimary and all others colorBlackGry, resolved through the
        // colour extension.
        helper.setTextColor(R.id.tvBottomTitle, CommExtKt.getColorExt(item.isSelected() ? R.color.colorPrimary : R.color.colorBlackGry));
    }

}
