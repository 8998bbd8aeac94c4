/*
 * Shows a paged list of job postings with an optional filter header and search-term highlighting.
 * loadData sends the shared mGoodsListRequest with the last loaded job id as pre_id. The response
 * callback feeds setData, which clears the list on a refresh, appends rows and toggles the
 * empty-state layout. The three filter pop-ups write their choices into that same request object
 * and call refreshUI, while event bus messages either reload the list or just re-bind its rows.
 * The inner adapter binds each job's poster, text, video or image grid, and sends taps to the
 * profile, phone, media viewers or the login-gated detail screen.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetJobListRequest;
import com.fenneren.api.bean.GetJobListResponse;
import com.fenneren.api.bean.eventbus.OnPayVipSucceedEvent;
import com.fenneren.api.bean.eventbus.RefreshJobEvent;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.CustomLinkMovementMethod;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.CommonNoDataLayout;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SubImageAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.dialog.SelectJobClassifyWindow;
import com.fentetia.refrigeration.dialog.SelectJobFilterWindow;
import com.fentetia.refrigeration.dialog.SelectRecruitSalaryRangeWindow;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.FindWorkDetailActivity;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 找活
 */
public class FindWorkItemFragment extends BaseNewLazyLoadFragment
        implements View.OnClickListener
{

    /**
     * Set by ButterKnife.bind from the layout and nulled again by unbind. The network callbacks
     * treat a null value here as a sign that the view has been destroyed.
     */
    RecyclerView             mListView;
    /**
     * Empty-state view, made visible only when a refresh returns no jobs.
     */
    CommonNoDataLayout mNoDataLayout;
    /**
     * Created in onCreateView; loadData treats a null value as the view not being ready yet.
     */
    private FindWorkItemAdapter mWorkItemAdapter;
    /**
     * Header row holding the three filter buttons. It is added to the adapter as a header rather
     * than placed in the fragment layout, so it scrolls with the list.
     */
    View mFilterLayout;
    TextView mGoodsTypeTv;
    TextView mGoodsAddressTv;
    TextView mGoodsOriginTv;
    /**
     * Request state shared by every load. The filter pop-ups write tid, sid, mid, wid and eid into
     * it, and loadData reads keyword and sets pre_id, so choices persist across loads until they
     * are overwritten.
     */
    public GetJobListRequest mGoodsListRequest = new GetJobListRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View inflate = inflater.inflate(R.layout.fragment_find_work_item,
                container, false);
        // Binding must happen here, because onViewCreated then configures mListView.
        ButterKnife.bind(this, inflate);

        // The adapter must exist before onViewCreated so that the header can be added to it there.
        mWorkItemAdapter = new FindWorkItemAdapter();

        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so events only arrive while the views
        // exist.
        EventUtils.register(this);

        // Inflated with no parent because the adapter, not a ViewGroup, attaches it.
        mFilterLayout = LayoutInflater.from(getContext()).inflate(R.layout.header_find_work_item_filter_layout,
                null);
        mWorkItemAdapter.addHeaderView(mFilterLayout);
        mFilterLayout.findViewById(R.id.select_job_type_layout).setOnClickListener(this);
        mFilterLayout.findViewById(R.id.select_salary_range_layout).setOnClickListener(this);
        mFilterLayout.findViewById(R.id.select_job_filter_layout).setOnClickListener(this);


        mGoodsTypeTv = (TextView) mFilterLayout.findViewById(R.id.goods_type_tv);
        mGoodsAddressTv = (TextView) mFilterLayout.findViewById(R.id.goods_address_tv);
        mGoodsOriginTv = (TextView) mFilterLayout.findViewById(R.id.goods_origin_tv);


        mListView.addItemDecoration(new DividerDecoration(R.color.line));
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mWorkItemAdapter);

        // In search mode (IS_SEARCH true) the filter header is hidden. With no arguments, or with
        // IS_SEARCH false, it stays visible.
        Bundle       bundle       = getArguments();
        if (bundle != null)
        {
            boolean isSearch = bundle.getBoolean(Config.IS_SEARCH, false);
            if (!isSearch)
            {
                mFilterLayout.setVisibility(View.VISIBLE);
            }else
            {
                mFilterLayout.setVisibility(View.GONE);
            }
        } else
        {
            mFilterLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView()
    {
        // Unregistering comes first, so no event can call refreshUI or notifyDataSetChanged after
        // unbind below has nulled the views.
        EventUtils.unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * A successful VIP payment and a job refresh event both trigger a full reload through
     * refreshUI.
     */
    @Subscribe
    public void onReceivePaySucceed(OnPayVipSucceedEvent event)
    {
        refreshUI();
    }

    @Subscribe
    public void onRefreshJobEvent(RefreshJobEvent event)
    {
        refreshUI();
    }

    /**
     * Login state changes only re-bind the rows already loaded; no new request is sent.
     */
    @Subscribe
    public void onUserLoginChangeEvent(
            UserLoginChangeEvent event)
    {
        if (mWorkItemAdapter != null)
        {
            mWorkItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as the login handler: rows are re-bound in place without reloading.
     */
    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event)
    {
        if (mWorkItemAdapter != null)
        {
            mWorkItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData()
    {
        super.loadData();

        // Without the adapter there is nothing to fill, so the load ends at once through
        // stopAndDismiss(true) and no request is made.
        if (mWorkItemAdapter == null)
        {
            stopAndDismiss(true);
            return;
        }
        showLoadingDialog();
        OkHttpClientManager.ResultCallback<GetJobListResponse>
                         callback = new OkHttpClientManager.ResultCallback<GetJobListResponse>()
        {
            @Override
            public void onError(Request request, Exception e)
            {
                // mListView is null once the view is unbound, so a late error arriving after the
                // fragment's view is destroyed is ignored.
                if (mListView == null)
                {
                    return;
                }

                // Passes false to mark this load as failed; the response path passes true.
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetJobListResponse response)
            {

                if (mListView == null)
                {
                    return;
                }
                // Valid data goes to setData; otherwise the response itself is handed to
                // ToastUtils. In both cases the loading state is closed afterwards.
                if (HttpUtils.isRightData(response))
                {
                    setData(response);
                } else
                {
                    ToastUtils.showToast(response);
                }

                stopAndDismiss(true);
            }
        };

        // A non-empty keyword becomes the single term the adapter highlights in each job's text.
        // With an empty keyword, the adapter's terms are left as they were.
        if (!TextUtils.isEmpty(mGoodsListRequest.keyword))
        {
            ArrayList<String> strings = new ArrayList<String>(1);
            strings.add(mGoodsListRequest.keyword);
            mWorkItemAdapter.setSearchContent(strings);
        }


        // pre_id carries the id of the last job on the previous page, stored by setData through
        // setPid, so each request names where the earlier results ended.
        mGoodsListRequest.pre_id = getPid();
        HttpApiImpl.getApi()
                .get_job_list(mGoodsListRequest, callback);
    }

    private void setData(GetJobListResponse response)
    {
        // On a refresh the old rows are dropped before the new page is added; on a later page the
        // new rows are appended after the existing ones.
        if (isRefresh())
        {
            mWorkItemAdapter.clear();
        }

        List<GetJobListResponse.JobEntity> list = response.getList();
        if (ListUtils.notEmpty(list))
        {
            mWorkItemAdapter.addAll(list);
            // The last job's id becomes the next pre_id. For example, a page ending with job id 57
            // makes the next loadData send pre_id 57.
            GetJobListResponse.JobEntity lastEntity = ListUtils.getLast(list);
            if (null != lastEntity)
            {
                setPid(lastEntity.getId());
            }
        }

        // The empty view appears only for a refresh with no jobs. An empty later page keeps it
        // hidden, so the rows already loaded stay visible.
        if (isRefresh() && ListUtils.isEmpty(list))
        {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else
        {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three pop-ups is created on its first tap and then reused, so its callback is
     * set only once.
     */
    private SelectJobClassifyWindow mRecruitClassifyWindow;

    private SelectRecruitSalaryRangeWindow mSalaryRangeWindow;

    private SelectJobFilterWindow mJobFilterWindow;

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            // Only the non-null parts of the filter result overwrite the request, so a part left
            // null keeps its earlier value. refreshUI then reloads the list with the updated
            // request.
            case R.id.select_job_filter_layout:
                if (null == mJobFilterWindow)
                {
                    mJobFilterWindow = new SelectJobFilterWindow(getContext());
                    mJobFilterWindow.setCallback(new CommonDataCallback<SelectJobFilterWindow.ResponseFilterEntity>()
                    {
                        @Override
                        public void callback(SelectJobFilterWindow.ResponseFilterEntity entity)
                        {
                            CommonIdAndNameEntity dealTypeData = entity.getDealTypeData();
                            if (dealTypeData != null)
                            {
                                mGoodsListRequest.mid = dealTypeData.getId();
                            }

                            List<CommonIdAndNameEntity> welfareDataList = entity.getWelfareDataList();
                            if (welfareDataList != null)
                            {
                                // wid is built from the ids of every chosen welfare entry, using
                                // AppCommonUtils.getIdList (empty after a reset).
                                mGoodsListRequest.wid = AppCommonUtils.getIdList(welfareDataList, new AppCommonUtils.GetIdCallback<CommonIdAndNameEntity>()
                                {
                                    @Override
                                    public String getId(CommonIdAndNameEntity entity)
                                    {
                                        return entity.getId();
                                    }

                                });
                            }

                            CommonIdAndNameEntity educationData = entity.getEducationData();
                            if (educationData != null)
                            {
                                mGoodsListRequest.eid = educationData.getId();
                            }


                            refreshUI();
                        }
                    });
                }
                mJobFilterWindow.showAsDropDown(mFilterLayout);
                break;

            case R.id.select_job_type_layout:
                if (null == mRecruitClassifyWindow)
                {
                    mRecruitClassifyWindow = new SelectJobClassifyWindow(getContext(), true);
                    mRecruitClassifyWindow.setCallback(new CommonDataCallback<CommonIdAndNameEntity>()
                    {
                        @Override
                        public void callback(CommonIdAndNameEntity entity)
                        {
                            // The chosen category id filters the request, and its name replaces
                            // the button label.
                            mGoodsListRequest.tid = entity.getId();
                            mGoodsTypeTv.setText(entity.getName());
                            refreshUI();
                        }
                    });
                }
                // This pop-up drops below the tapped button, while the filter and salary pop-ups
                // drop below the whole header.
                mRecruitClassifyWindow.showAsDropDown(v);
                break;

            case R.id.select_salary_range_layout:
                if (null == mSalaryRangeWindow)
                {
                    mSalaryRangeWindow = new SelectRecruitSalaryRangeWindow(getContext());
                    mSalaryRangeWindow.setCallback(new CommonDataCallback<CommonIdAndNameEntity>()
                    {
                        @Override
                        public void callback(CommonIdAndNameEntity entity)
                        {

                            // The salary choice is written to sid, and its name is shown in
                            // mGoodsAddressTv.
                            mGoodsListRequest.sid = entity.getId();
                            mGoodsAddressTv.setText(entity.getName());
                            refreshUI();
                        }
                    });
                }
                mSalaryRangeWindow.showAsDropDown(mFilterLayout);
                break;
        }
    }


    /**
     * An inner, non-static class, so rows can use the fragment's getContext and startActivity. It
     * binds each job into item_find_work_item_layout.
     */
    public class FindWorkItemAdapter extends CustomQuickRecyclerAdapter<GetJobListResponse.JobEntity>
    {

        /**
         * Highlight terms set by loadData; null until a non-empty keyword has been loaded.
         */
        private List<String> mSearchContent;

        public FindWorkItemAdapter()
        {
            super(R.layout.item_find_work_item_layout);
        }

        @Override
        public void setSearchContent(List<String> strings)
        {

            mSearchContent = strings;
        }

        /**
         * Binds one job row: poster info, message text with highlights and row clicks to details,
         * media, the call button and the member badge.
         */
        @Override
        public void showData(BaseViewHolder baseViewHolder,
                final GetJobListResponse.JobEntity data,
                int position)
        {
            initBasicData(baseViewHolder, data);

            initDetail(baseViewHolder, data);

            initGoodsImages(baseViewHolder, data);

            // The phone icon passes the job's mobile number and poster uid to
            // SpannableStringUtils.clickTelephone.
            baseViewHolder.getView(R.id.right_icon_iv).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SpannableStringUtils.clickTelephone(data.getMobile(),
                            data.getUid());
                }
            });

            UserUtils.showMember(
                    data.getIs_member(),
                    baseViewHolder.getView(R.id.is_member_layout));

        }

        private void initGoodsImages(BaseViewHolder baseViewHolder,
                final GetJobListResponse.JobEntity data)
        {
            ImageView  videoImageIv = baseViewHolder.getView(R.id.video_image_iv);
            View       video_image_layout
                                    = baseViewHolder.getView(R.id.video_image_layout);
            MyGridView gridView = baseViewHolder.getView(R.id.grid_view);

            // A video takes priority: when the job has one, only its thumbnail is shown, and the
            // image grid is hidden even if images exist.
            if (!TextUtils.isEmpty(data.getVideo()))
            {
                video_image_layout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);

                // The thumbnail URL is resolved once and reused both for display and as the
                // player's preview image.
                final String realUrl = KeyUrl.getRealUrl(data.getVideo_thumb());
                ImageHelper.display(realUrl, videoImageIv);

                videoImageIv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra("video_path", KeyUrl.getRealUrl(data.getVideo()));
                        intent.putExtra("video_image_path", realUrl);
                        intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                        getContext().startActivity(intent);
                    }
                });
            } else
            {
                video_image_layout.setVisibility(View.GONE);
                final List<CommonImageEntity> photo_arr = data.getImgs();
                // With no video, the grid is shown only when there is at least one image; a null
                // or empty list hides both media views.
                if (photo_arr != null && photo_arr.size() > 0)
                {
                    gridView.setVisibility(View.VISIBLE);
                    gridView.setAdapter(new SubImageAdapter(photo_arr));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            showBig(position, photo_arr, view);
                        }
                    });
                } else
                {
                    gridView.setVisibility(View.GONE);
                }
            }

            // Set in every branch, so taps on empty grid space open the job detail like the rest
            // of the row.
            gridView.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener()
            {
                @Override
                public void onTouchBlank(MotionEvent event)
                {
                    toInfo(data);
                }
            });
        }

        /**
         * Collects each image's picture path in list order, so position, the tapped grid index,
         * picks the same image in the viewer. For example, tapping the third thumbnail passes item
         * 2.
         */
        public void showBig(int position,
                List<CommonImageEntity> list,
                View view)
        {
            ArrayList<String> bannerImageArray = new ArrayList<>();

            for (CommonImageEntity entity : list)
            {
                bannerImageArray.add(entity.getPicture());
            }

            Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
            intent.putStringArrayListExtra("image_part", bannerImageArray);
            intent.putExtra("head_part", "http://images.example");
            intent.putExtra("item", position);


            // Started through AppCommonUtils with the tapped view and the current activity from
            // CustomActivityManager, not through the fragment's startActivity.
            AppCommonUtils.startActivity(intent, view, CustomActivityManager.getScreenManager()
                    .currentActivity());
        }

        /**
         * Fills in the poster's photo, name, publish time and company. Tapping the photo opens
         * that poster's profile by uid.
         */
        private void initBasicData(BaseViewHolder baseViewHolder,
                final GetJobListResponse.JobEntity data)
        {
            //用户头像
            ImageView imageView = baseViewHolder.getView(R.id.user_photo);
            ImageHelper
                    .display(KeyUrl.getRealUrl(data.getPhoto()), imageView, R.mipmap.touxiang_placeholder);
            baseViewHolder.setOnClickListener(R.id.user_photo, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    UserUtils.toOtherUserInfo(data.getUid());

                }
            });

            //发布者名字
            baseViewHolder.setText(R.id.user_name, data.getUsername());

            //发布时间
            baseViewHolder.setText(R.id.publish_time, data.getAddtime());

            baseViewHolder.setText(R.id.company_name_tv, data.getCompany_name());

        }

        private void initDetail(final BaseViewHolder baseViewHolder,
                final GetJobListResponse.JobEntity data)
        {
            TextView textView = baseViewHolder.getView(R.id.message);
            String   content  = data.getContent();

            // Builds the message span from the content and the poster uid. Each non-empty search
            // term is then applied against the same content.
            SpannableString spannableString = SpannableStringUtils.getTelSpan2(content, data.getUid());

            if (AppCommonUtils.notEmpty(mSearchContent))
            {
                for (String s : mSearchContent)
                {
                    if (!TextUtils.isEmpty(s))
                    {
                        SpannableStringUtils
                                .getSpannableStringBuilder(spannableString, s, content);
                    }
                }
            }

            textView.setText(spannableString);
            // The custom movement method is set so that spans in the message can take touches.
            textView.setMovementMethod(CustomLinkMovementMethod.getInstance());

            View.OnClickListener clickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    toInfo(data);
                }
            };
            // The row root and the content area share one listener, so a tap on either opens the
            // details.
            baseViewHolder.setOnClickListener(R.id.root_layout, clickListener);
            baseViewHolder.setOnClickListener(R.id.content_layout, clickListener);
        }

        /**
         * The detail screen opens only when UserUtils.checkLogin returns true; otherwise the tap
         * ends here. Only the job id is passed, as the data extra.
         */
        private void toInfo(GetJobListResponse.JobEntity data)
        {
            if (!UserUtils.checkLogin())
            {
                return;
            }

            Intent intent = new Intent(getContext(), FindWorkDetailActivity.class);
            intent.putExtra("data", data.getId());
            startActivity(intent);
        }
    }
}
