/*
 * Shows a protocol text fetched from the server in a single text view. onCreateView inflates the
 * layout and binds mTextView, then onViewCreated calls loadData, which uses the fragment arguments
 * to send one of two requests. Either response passes its string through
 * ProtocolUtils.getProtocolContent and into the text view. onDestroyView unbinds the view, so a
 * response that arrives afterwards finds mTextView null and is dropped.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.DistributionAgreement;
import com.fenneren.api.bean.TransportContract;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ProtocolUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

public class TransportProtocolFragment extends BaseFragment {


    @Bind(R.id.text_view)
    TextView mTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_transport_protocol, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only here, after binding, so mTextView is already set when a response
        // can arrive.
        loadData();

    }

    /**
     * Requests the transport contract; on failure the exception message is shown as a toast and
     * the text view keeps its current content.
     */
    private void getOtherTransportProtocol()
    {
        HttpApiImpl.getApi().get_transport_contract(new OkHttpClientManager.ResultCallback<TransportContract>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onResponse(TransportContract response) {
                setData(response.getTransport_contract());
            }
        });
    }

    private void setData(String data)
    {
        // The response callback can run after onDestroyView has unbound the view, so a null field
        // means there is nothing left to update.
        if(mTextView ==null)  return;
        String txt = ProtocolUtils.getProtocolContent(data);
        mTextView.setText(txt);
    }

    private void getCarMasterTransportProtocol()
    {
        HttpApiImpl.getApi().get_distribution_agreement(new OkHttpClientManager.ResultCallback<DistributionAgreement>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(DistributionAgreement response) {
                setData(response.getDistribution_agreement());
            }
        });
    }

    /**
     * With no arguments, or with a "rob_uid" that UserUtils.isMyUid accepts, the transport
     * contract is loaded. Any other rob_uid loads the distribution agreement instead.
     */
    protected void loadData() {

        Bundle bundle =this.getArguments();
        if(bundle ==null)
        {
            getOtherTransportProtocol();
        }
        else
        {
            String rob_uid = bundle.getString("rob_uid");
            boolean isRobMyOrder = UserUtils.isMyUid(rob_uid);
            if(isRobMyOrder){
                getOtherTransportProtocol();
            }
            else {
                getCarMasterTransportProtocol();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mTextView back to null, which the guard in setData checks.
        ButterKnife.unbind(this);
    }
}
