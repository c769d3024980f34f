/*
 * Shows a red packet overlay above the activity content and claims it on tap. startRed adds the
 * overlay only when the response carries an id and a non-zero amount; otherwise it calls the
 * finish callback at once. Tapping the open icon starts a spinning animation and sends
 * TakeApartRedRequest: success reveals the amount and a close text, while failure restores the
 * icon so it can be tapped again. Closing removes the fragment, and onDestroy then calls the
 * RedFinish callback.
 */
package com.sun.zhaobingmm.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.base.BaseV4Fragment;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.TakeApartRedRequest;
import com.sun.zhaobingmm.network.response.RedResponse;

/**
 * 红包
 */

public class RedFragment extends BaseV4Fragment implements Response.Listener<ZbmmHttpResponse>, View.OnClickListener
{
    public final static String TAG = RedFragment.class.getSimpleName();

    /**
     * money is shown as given and id names the packet in the claim request; startRed sets both
     * before adding the fragment.
     */
    private String money;
    private String id;

    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private ImageView openImageView;
    /**
     * Told when the overlay goes away, or straight from startRed when no overlay is shown.
     */
    private RedFinish redFinish;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The overlay keeps its packet and callback when the screen is recreated, and a screen
        // that waits for the overlay itself is told again when it comes back.
        setRetainInstance(true);
        // A host activity that implements RedFinish takes precedence over the callback passed to
        // startRed.
        if(getActivity() instanceof RedFinish)
        {
            redFinish = (RedFinish) getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_red, container, false);
        textView1 = (TextView) view.findViewById(R.id.fragment_red_textView1);
        textView2 = (TextView) view.findViewById(R.id.fragment_red_textView2);
        textView3 = (TextView) view.findViewById(R.id.fragment_red_textView3);
        textView4 = (TextView) view.findViewById(R.id.fragment_red_textView4);
        openImageView = (ImageView) view.findViewById(R.id.fragment_red_imageView_open);
        openImageView.setOnClickListener(this);
        // For customer type "1" the result and close texts are replaced.
        if("1".equals(getZbmmApplication().getCustomerType()))
        {
            textView3.setText("请到个人中心-红包查看余额。");
            textView4.setText("拿去耍");
        }
        // This view closes the overlay at any time, whether or not the packet was claimed.
        view.findViewById(R.id.fragment_red_imageView).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResponse(ZbmmHttpResponse response)
    {
        // Clearing the drawable drops the spin animation before the icon is hidden.
        openImageView.setImageDrawable(null);
        openImageView.setVisibility(View.INVISIBLE);
        // The amount is shown exactly as passed in, so money "5.00" gives 收到红包5.00元.
        textView1.setText("收到红包" + money + "元");
        textView1.setVisibility(View.VISIBLE);
        textView2.setVisibility(View.INVISIBLE);
        textView3.setVisibility(View.VISIBLE);
        textView4.setVisibility(View.VISIBLE);
        // textView4 closes the overlay only after a successful claim, because its listener is set
        // here.
        textView4.setOnClickListener(this);
    }

    public void setMoney(String money)
    {
        this.money = money;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.fragment_red_imageView_open)
        {
            AnimationDrawable animationDrawable = (AnimationDrawable) this.getActivity().getResources().getDrawable(R.drawable.rotating_gold_list);
            openImageView.setImageDrawable(animationDrawable);
            animationDrawable.start();
            // Disabling the icon stops a second claim while one is pending; the error handler
            // below enables it again.
            openImageView.setEnabled(false);

            TakeApartRedRequest request = new TakeApartRedRequest(this, new CommonErrorCallback(getBaseActivity())
            {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    super.onErrorResponse(volleyError);
                    openImageView.setImageResource(R.drawable.open_ic);
                    openImageView.setEnabled(true);
                }
            });
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setId(id);
            VolleyManager.addToQueue(request);
        }
        else if(view.getId() == R.id.fragment_red_imageView || view.getId() == R.id.fragment_red_textView4)
        {
            // Removal destroys the fragment, which runs onDestroy and the callback.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onDestroy()
    {
        // The callback fires on any destroy, including a close without claiming; a retained
        // overlay is not destroyed when the screen is recreated.
        super.onDestroy();
        if(redFinish != null)
        {
            redFinish.onRedFinish();
        }
    }

    public void setRedFinish(RedFinish redFinish)
    {
        this.redFinish = redFinish;
    }

    public interface RedFinish
    {
        void onRedFinish();
    }

    /**
     * The amount must parse as a float; "0" or "0.00" parses to 0, and then no overlay is shown.
     */
    public static void startRed(BaseActivity activity, RedResponse response, RedFinish redFinish)
    {
        if(response != null && response.getData() != null && response.getData().getId() != null && !response.getData().getId().equals("") && response.getData().getRedPacketMoney() != null && !response.getData().getRedPacketMoney().equals(""))
        {
            float aFloat = Float.parseFloat(response.getData().getRedPacketMoney());
            if(aFloat != 0)
            {
                RedFragment redFragment = new RedFragment();
                redFragment.setId(response.getData().getId());
                redFragment.setMoney(response.getData().getRedPacketMoney());
                redFragment.setRedFinish(redFinish);
                // Added over android.R.id.content so it covers the screen content, with the class
                // name as its tag.
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, redFragment, redFragment.getClass().getName()).commit();
                return;
            }
        }
        // When no overlay is shown, the caller is told at once so its flow carries on.
        if(redFinish != null)
        {
            redFinish.onRedFinish();
        }
    }
}
