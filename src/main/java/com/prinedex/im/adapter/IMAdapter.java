/*
 * Turns EMMessage objects into a list of display items (messages, time separators and a load-more
 * entry) for a RecyclerView. imMessageInfoBeanList is kept oldest-first, with any load-more item
 * at index 0. The adapter reads it from the end, so position 0 is the newest item. addMessage
 * appends newer messages through arrangementHolder, and loadMore prepends older ones. Both take
 * the load-more item out before changing the list, put it back afterwards and then signal
 * MessageUIHelper. loadMore needs an earlier addMessage, so that timeFormat is set and messageList
 * is not empty.
 */
package com.prinedex.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.prinedex.im.MessageUIHelper;
import com.prinedex.im.TimeFormat;
import com.prinedex.im.VoicePlayHelp;
import com.prinedex.im.bean.IMMessageInfoBean;
import com.prinedex.im.bean.TimeBean;
import com.prinedex.im.fragment.IMFragment;
import com.prinedex.im.holder.IMHolder;
import com.prinedex.im.holder.IMMoreLoadingHolder;
import com.prinedex.im.holder.NoneTextIMHolder;
import com.prinedex.im.holder.ReceiveImageIMHolder;
import com.prinedex.im.holder.ReceiveLocationIMHolder;
import com.prinedex.im.holder.ReceiveShareWorkIMHolder;
import com.prinedex.im.holder.ReceiveTextIMHolder;
import com.prinedex.im.holder.ReceiveVoiceHolder;
import com.prinedex.im.holder.SendImageIMHolder;
import com.prinedex.im.holder.SendLocationIMHolder;
import com.prinedex.im.holder.SendShareWorkIMHolder;
import com.prinedex.im.holder.SendTextIMHolder;
import com.prinedex.im.holder.SendVoiceIMHolder;
import com.prinedex.im.holder.TimeHolder;

import java.util.ArrayList;
import java.util.List;

public class IMAdapter extends RecyclerView.Adapter<IMHolder> {

    public static final int MESSAGE_SEND_TEXT = 1;              //发送文字消息
    public static final int MESSAGE_SEND_IMAGE = 2;             //发送图片消息
    public static final int MESSAGE_SEND_TEXT_SHARE_WORK = 3;   //发送职位或简历
    public static final int MESSAGE_SEND_LOCATION = 4;          //发送位置
    public static final int MESSAGE_SEND_VOICE = 5;             //发送语音
    public static final int MESSAGE_FILE = 8;                   //文件


    public static final int MESSAGE_RECEIVE_TEXT = 11;          //收到文字消息
    public static final int MESSAGE_RECEIVE_IMAGE = 12;         //收到图片消息
    public static final int MESSAGE_RECEIVE_TEXT_SHARE_WORK = 13;   //收到职位或简历
    public static final int MESSAGE_RECEIVE_LOCATION = 14;          //收到位置
    public static final int MESSAGE_RECEIVE_VOICE = 15;             //收到语音

    /**
     * MESSAGE_VIDEO has the same value, 5, as MESSAGE_SEND_VOICE, so view type 5 always builds a
     * SendVoiceIMHolder.
     */
    public static final int MESSAGE_VIDEO = 5;                  //视频


    public static final int TIME = 7;       //时间

    public static final int LOAD_MORE = 101;    //加载更多
    public static final int MESSAGE_NONE = 102;        //未知类型

    public static final String TAG = IMAdapter.class.getSimpleName();
    /**
     * Raw messages, oldest first. The index does not line up with imMessageInfoBeanList, which
     * also holds time and load-more items.
     */
    private List<EMMessage> messageList;
    private List<IMMessageInfoBean> imMessageInfoBeanList;
    private IMFragment imFragment;
    private VoicePlayHelp playHelp;
    private MessageUIHelper messageUIHelper;
    private TimeFormat timeFormat;
    /**
     * Only stored and returned through setLoading and isLoading; nothing in this adapter acts on
     * it.
     */
    private boolean isLoading;
    /**
     * When true, addMoreView adds nothing, so no load-more row appears.
     */
    private boolean isLoadAllMessage;
    private List<TimeBean> timeBeanList;   //已显示的时间项，用于重新格式化时间

    public IMAdapter(IMFragment imFragment, MessageUIHelper messageUIHelper) {
        messageList = new ArrayList<>();
        imMessageInfoBeanList = new ArrayList<>();
        timeBeanList = new ArrayList<>();
        this.imFragment = imFragment;
        this.messageUIHelper = messageUIHelper;
        // One player is created per adapter and passed to every voice holder it builds.
        playHelp = new VoicePlayHelp(imFragment.getActivity());
    }

    /**
     * LOAD_MORE holders get this adapter; any type not listed, including MESSAGE_NONE, gets a
     * NoneTextIMHolder.
     */
    @Override
    public IMHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (MESSAGE_SEND_TEXT == viewType) {
            return new SendTextIMHolder(imFragment);
        } else if (MESSAGE_SEND_IMAGE == viewType) {
            return new SendImageIMHolder(imFragment);
        } else if (MESSAGE_RECEIVE_TEXT == viewType) {
            return new ReceiveTextIMHolder(imFragment);
        } else if (MESSAGE_RECEIVE_IMAGE == viewType) {
            return new ReceiveImageIMHolder(imFragment);
        } else if (MESSAGE_SEND_LOCATION == viewType) {
            return new SendLocationIMHolder(imFragment);
        } else if (MESSAGE_RECEIVE_LOCATION == viewType) {
            return new ReceiveLocationIMHolder(imFragment);
        } else if (MESSAGE_SEND_VOICE == viewType) {
            return new SendVoiceIMHolder(imFragment, playHelp);
        } else if (MESSAGE_RECEIVE_VOICE == viewType) {
            return new ReceiveVoiceHolder(imFragment, playHelp);
        } else if (TIME == viewType) {
            return new TimeHolder(imFragment);
        } else if (MESSAGE_SEND_TEXT_SHARE_WORK == viewType) {
            return new SendShareWorkIMHolder(imFragment);
        } else if (MESSAGE_RECEIVE_TEXT_SHARE_WORK == viewType) {
            return new ReceiveShareWorkIMHolder(imFragment);
        } else if (LOAD_MORE == viewType) {
            return new IMMoreLoadingHolder(imFragment, this);
        } else {
            return new NoneTextIMHolder(imFragment);
        }
    }

    @Override
    public void onBindViewHolder(IMHolder holder, int position) {
        // Reversed index: with 5 items, position 0 reads index 4 (newest) and position 4 reads
        // index 0, which is the load-more item when one is present.
        holder.setInfoBean(imMessageInfoBeanList.get(imMessageInfoBeanList.size() - 1 - position));
    }

    @Override
    public int getItemViewType(int position) {
        return imMessageInfoBeanList.get(imMessageInfoBeanList.size() - 1 - position).getType();
    }

    @Override
    public int getItemCount() {
        return imMessageInfoBeanList.size();
    }

    /**
     * formatOldTime runs before the empty check, so even an empty or null list relabels the
     * existing times and sends an init signal.
     */
    public void addMessage(List<EMMessage> messages) {
        formatOldTime();
        if (messages == null || messages.size() == 0) {
            return;
        }
        arrangementHolder(messages);
    }

    public void addMessage(EMMessage message) {
        List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        addMessage(messages);
    }

    /***
     * 重新格式化已显示的时间
     */
    public void formatOldTime() {
        // A new TimeFormat is made on each call, and arrangementHolder and loadMore use it for new
        // time items. Before this runs, timeFormat is null.
        timeFormat = new TimeFormat();
        for (TimeBean timeBean : timeBeanList) {
            timeBean.setData(timeFormat.format(timeBean.getTime()));
        }
        // Signalled on every addMessage, whether or not messages are added afterwards.
        messageUIHelper.sendInit();
    }

    public void loadMore(List<EMMessage> infoBeans) {
        loadMore(infoBeans, null);
    }

    /***
     * 上拉更多
     *
     * @param infoBeans   要插入到列表前面的消息
     * @param emMessage   与第一条插入消息比较时间的消息
     */
    public void loadMore(List<EMMessage> infoBeans, EMMessage emMessage) {
        // The load-more item is removed first so that index 0 is a real item while older messages
        // are inserted; addMoreView puts it back on top.
        removeMoreView();
        // Runs down to i == 0, so every message in infoBeans is inserted; each step also reads
        // messageList.get(0), so messageList must not be empty.
        for (int i = infoBeans.size() - 1; i >= 0; i--) {

            // Read before the insert, so on the first pass this is the list's previous oldest
            // message, and on later passes it is the message inserted in the pass before.
            EMMessage preEMMessage = messageList.get(0);    //上一个
            EMMessage lastMessage = infoBeans.get(i);       //现在正要插入的消息
            messageList.add(0, lastMessage);
            IMMessageInfoBean imMessageInfoBean = new IMMessageInfoBean();

            imMessageInfoBean.setData(lastMessage);
            imMessageInfoBean.setType(getEMType(lastMessage));
            imMessageInfoBeanList.add(0, imMessageInfoBean);

            //时间显示逻辑 （上一次的时间 和 这次要插入的时间）
            if (TimeFormat.isShowTime(i + 1 != infoBeans.size() ? preEMMessage.getMsgTime() : (emMessage == null ? 0 : emMessage.getMsgTime()), lastMessage.getMsgTime())) {
                TimeBean timeBean = new TimeBean();
                timeBean.setData(timeFormat.format(lastMessage.getMsgTime()));
                timeBean.setType(TIME);
                timeBean.setTime(lastMessage.getMsgTime()); //时间
                // Inserted at index 0 after its message, so in list order the time item comes
                // directly before the message it labels, as in arrangementHolder.
                imMessageInfoBeanList.add(0, timeBean);
                timeBeanList.add(timeBean);
            }
        }
        addMoreView();
        // Sent once for the whole batch, after the load-more item is back in place.
        messageUIHelper.sendLoadMore();
    }

    /**
     * Appends newer messages at the end of both lists and adds a time item in front of a message
     * whenever TimeFormat.isShowTime asks for one.
     */
    private void arrangementHolder(List<EMMessage> messages) {
        removeMoreView();
        // Counts every item appended, time items included, but not the load-more item. For
        // example, two messages where only the first needs a time give size 3.
        int size = 0;   //插入消息的长度  为了计算位移
        EMMessage preEMMessage = null;   //为了判断时间
        if (messageList.size() > 0)   //取最后一条消息
            preEMMessage = messageList.get(messageList.size() - 1);
        for (EMMessage message : messages) {
            messageList.add(message);

            //判断是否需要加入时间Holder
            if (TimeFormat.isShowTime(preEMMessage == null ? 0 : preEMMessage.getMsgTime(), message.getMsgTime())) {
                TimeBean timeBean = new TimeBean();
                timeBean.setData(timeFormat.format(message.getMsgTime()));
                timeBean.setType(TIME);
                timeBean.setTime(message.getMsgTime());
                imMessageInfoBeanList.add(timeBean);
                timeBeanList.add(timeBean);
                size++;
            }
            //组装消息
            IMMessageInfoBean imMessageInfoBean = new IMMessageInfoBean();
            imMessageInfoBean.setData(message);
            imMessageInfoBean.setType(getEMType(message));  //消息的真正类型 在这里
            imMessageInfoBeanList.add(imMessageInfoBean);
            size++;
            preEMMessage = message;
        }
        addMoreView();

        //首次加载时整体刷新
        if (messageList.size() == messages.size())
            messageUIHelper.sendInit();
        else
            messageUIHelper.sendAddMessage(size);
    }


    /***
     * 添加加载更多项
     */
    public void addMoreView() {
        if (isLoadAllMessage)   //已加载全部消息时不添加
            return;
        // The load-more item carries only its type, with no message data.
        IMMessageInfoBean imMessageInfoBean = new IMMessageInfoBean();
        imMessageInfoBean.setType(LOAD_MORE);
        // Index 0 is read last by onBindViewHolder, so this row is shown at the highest adapter
        // position.
        imMessageInfoBeanList.add(0, imMessageInfoBean);
    }

    /***
     * 移除加载更多项
     */
    public void removeMoreView() {
        // Removes at most one item and only from index 0; the size check makes an empty list a
        // no-op.
        if (imMessageInfoBeanList.size() > 0 && imMessageInfoBeanList.get(0).getType() == LOAD_MORE) {
            imMessageInfoBeanList.remove(0);
        }
    }

    //获取消息类型
    private int getEMType(EMMessage emMessage) {
        if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
            if (emMessage.getType() == EMMessage.Type.TXT) {
                if (emMessage.getBooleanAttribute("Ext_CustomeShareWorkMessage", false))
                    return MESSAGE_RECEIVE_TEXT_SHARE_WORK;
                else
                    return MESSAGE_RECEIVE_TEXT;
            } else if (emMessage.getType() == EMMessage.Type.IMAGE)
                return MESSAGE_RECEIVE_IMAGE;
            else if (emMessage.getType() == EMMessage.Type.LOCATION)
                return MESSAGE_RECEIVE_LOCATION;
            else if (emMessage.getType() == EMMessage.Type.VOICE)
                return MESSAGE_RECEIVE_VOICE;
        } else {
            if (emMessage.getType() == EMMessage.Type.TXT) {
                if (emMessage.getBooleanAttribute("Ext_CustomeShareWorkMessage", false))
                    return MESSAGE_SEND_TEXT_SHARE_WORK;
                else
                    return MESSAGE_SEND_TEXT;
            } else if (emMessage.getType() == EMMessage.Type.IMAGE)
                return MESSAGE_SEND_IMAGE;
            else if (emMessage.getType() == EMMessage.Type.LOCATION)
                return MESSAGE_SEND_LOCATION;
            else if (emMessage.getType() == EMMessage.Type.VOICE)
                return MESSAGE_SEND_VOICE;
        }
        return MESSAGE_NONE;
    }

    /**
     * Takes effect at the next addMoreView; a load-more item already in the list stays until
     * removeMoreView runs.
     */
    public void setLoadAllMessage(boolean isLoadAllMessage) {
        this.isLoadAllMessage = isLoadAllMessage;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter adapter state without
     * any notification.
     */
    public List<EMMessage> getMessageList() {
        return messageList;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

}
