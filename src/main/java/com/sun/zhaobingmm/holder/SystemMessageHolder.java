/*
 * Binds one system-message row and opens SystemMessageDetialsActivity when the row is tapped.
 * setInfoEntity stores the entity in item, and onClick reads the link and time for the detail page
 * from it, so a tap always uses the entity bound last.
 */
package com.sun.zhaobingmm.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.SystemMessageDetialsActivity;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.InfoEntity;

public class SystemMessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG = "SystemMessageHolder";

    private BaseActivity activity;
    private TextView messageType;
    private TextView messageContent;
    private InfoEntity item;

    public SystemMessageHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        messageType = (TextView) itemView.findViewById(R.id.tv_page_system_message_type);
        messageContent = (TextView) itemView.findViewById(R.id.tv_page_system_message_content);
        itemView.setOnClickListener(this);
    }
    /**
     * Sends the entity's html as the "webLink" extra and its creation time as the "time" extra.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SystemMessageDetialsActivity.class);
        intent.putExtra("webLink",item.getHtml());
        intent.putExtra("time",item.getCreateTime());
        activity.startActivity(intent);
    }


    public void setInfoEntity(InfoEntity infoEntity) {
        this.item = infoEntity;
        // The label is cleared first because a recycled row would otherwise keep the label of its
        // previous message.
        messageType.setText("");
        // Only type "3" sets a label. For other types the label is left empty.
        if (infoEntity.getMessageType().equals("3")) {
            // Sub-type "1" means system message, "2" interview tips and "3" dismissal notice; any
            // other sub-type keeps the label blank.
            if (infoEntity.getMessageSecType().equals("1")) {
                messageType.setText("系统消息");
            } else if (infoEntity.getMessageSecType().equals("2")) {
                messageType.setText("面试技巧");
            } else if (infoEntity.getMessageSecType().equals("3")) {
                messageType.setText("开除信息");
            }
        }
        // Null or empty content falls back to a prompt telling the user to tap for the details.
        if (infoEntity.getContent() == null || infoEntity.getContent().equals("")) {
            messageContent.setText("点击查看消息详情");
        } else {
            messageContent.setText(infoEntity.getContent());
        }
    }
}
