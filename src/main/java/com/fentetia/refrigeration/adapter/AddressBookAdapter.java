/*
 * Contact list adapter with sticky letter headers and a SectionIndexer for fast scrolling. Each
 * row shows an avatar, a display name and a role line. Role id "1" rows add plate number and
 * vehicle length; other rows add the company name. Tapping a row opens that user's profile. Header
 * ids, header text and sections all use one letter per position. That letter comes from the list
 * given to setFirstLetterList when it is non-empty, otherwise from the first pinyin of the item's
 * note name. getSections builds the two maps that the position and section lookups read.
 */
package com.fentetia.refrigeration.adapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SectionIndexer;

import com.fenneren.api.bean.ContactsMember;
import com.fenneren.thirdpartlibrary.common.base.BaseHeadListViewAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends BaseHeadListViewAdapter<ContactsMember> implements SectionIndexer {

    /**
     * Index-aligned with the data: entry i is the letter for item i, so it must be at least as
     * long as the item list.
     */
    private List<Character> mFirstLetterList;
    //用来填充悬浮栏
    private List<String> sectionList;
    //Key：分类 Value：分类中第一个元素位置
    private SparseIntArray positionOfSection;
    //Key: 元素位置 Value:分类
    private SparseIntArray sectionOfPosition;

    public void setFirstLetterList(List<Character> mFirstLetterList) {
        this.mFirstLetterList = mFirstLetterList;
    }

    @Override
    protected int getHeadLayoutRes(int groupPosition) {
        return R.layout.item_address_book_head_layout;
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_address_book_layout;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, final ContactsMember data, int position) {
        // 显示头像和名字，根据备注名是否为空显示实际昵称truename还是备注名note_name
        holder.setImage(R.id.user_head_layout, "http://img.example/uploads/pic/" + data.getPhoto_100());
        // The note name wins whenever it is non-empty; otherwise the real name is shown.
        if (!TextUtils.isEmpty(data.getNote_name())) {
            holder.setText(R.id.name_tv,data.getNote_name());
        } else {
            holder.setText(R.id.name_tv,data.getTruename());
        }
        //角色名称
        holder.setText(R.id.role_name_tv,data.getRole_name());
        //货车的话显示车牌号和车长
        if (TextUtils.equals(data.getRole_id(),"1")) {
            holder.setText(R.id.other_info_tv,data.getPlate_number() + " " + data.getVehicle_length());
        } else {
            holder.setText(R.id.other_info_tv,data.getCompany_name());
        }
        //点击事件：跳转好友详情页面
        holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserUtils.toOtherUserInfo(data.getFuid());
            }
        });
        //会员信息
        UserUtils.showMember(data.getIs_member(),holder.getView(R.id.is_member_layout));
    }

    /**
     * The header id is the letter's char code, so consecutive rows with the same letter share one
     * header. For example, 'A' gives 65.
     */
    @Override
    public long getHeaderId(int position) {
        // Without a letter list, the letter comes from the note name, whichever name the row
        // actually shows.
        char item = ListUtils.notEmpty(mFirstLetterList) ? mFirstLetterList.get(position) : AppCommonUtils.getFirstPinYin(getData(position).getNote_name());
        return item;
    }

    @Override
    protected void showHeadData(BaseListFunctionAdapter.ViewHolder holder, ContactsMember member, int position) {
        char item = ListUtils.notEmpty(mFirstLetterList) ? mFirstLetterList.get(position) : AppCommonUtils.getFirstPinYin(getData(position).getNote_name());
        holder.setText(R.id.content_tv,""+item);
    }

    /**
     * Rebuilds both maps on every call. getPositionForSection and getSectionForPosition need this
     * to have run first, or the maps are null. Example: letters A,A,B,C at positions 0–3 give
     * sections [A,B,C], positionOfSection {0:0, 1:2, 2:3}, and sectionOfPosition {0:0, 1:0, 2:1,
     * 3:2}.
     */
    @Override
    public Object[] getSections() {
        positionOfSection = new SparseIntArray();
        sectionOfPosition = new SparseIntArray();
        int count = getCount();
        sectionList = new ArrayList<String>();
        // Seeds section 0 at position 0, so an empty list still answers 0 from both lookups.
        positionOfSection.put(0, 0);
        sectionOfPosition.put(0, 0);
        // Starts at position 0, so the letter at position 0 opens section 0.
        for (int i = 0; i < count; i++) {
            String letter;
            if (ListUtils.notEmpty(mFirstLetterList)) {
                letter ="" + mFirstLetterList.get(i);
            } else {
                letter ="" +  AppCommonUtils.getFirstPinYin(getData(i).getNote_name());
            }
            int size = sectionList.size();
            int section = size - 1;
            // Letters are built from a char and are never null, so a new section starts only when
            // the letter differs from the previous one. Unsorted letters such as A,B,A therefore
            // produce three sections.
            if (size == 0 || sectionList.get(section) != null
                    && !sectionList.get(section).equals(letter)) {
                sectionList.add(letter);
                section++;
                positionOfSection.put(section, i);
            }
            sectionOfPosition.put(i, section);
        }
        return sectionList.toArray(new String[sectionList.size()]);
    }

    @Override
    public int getPositionForSection(int section) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown section maps to position
        // 0.
        return positionOfSection.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // An unknown position likewise falls back to section 0.
        return sectionOfPosition.get(position);
    }
}
