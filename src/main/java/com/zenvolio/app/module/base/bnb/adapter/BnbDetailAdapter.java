/*
 * Feeds a RecyclerView on a detail screen that switches among three modes: 1 shows basic
 * information rows, 2 shows header rows then rooms, and 3 shows header rows then packages.
 * setDetail builds the header type lists once from the loaded detail. setRooms, appendRooms,
 * setPacks and appendPacks supply the item lists and a hasMore flag, and setMode switches modes.
 * Row count, view type and binding all follow from the current mode, the header lists and the item
 * lists, and a trailing progress row is added when hasMore is true.
 */
package com.zenvolio.app.module.base.bnb.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;
import com.zenvolio.app.module.base.bnb.bean.BnbPackBean;
import com.zenvolio.app.module.base.bnb.bean.BnbRoomBean;
import com.zenvolio.app.module.base.bnb.holder.StayTimeHolder;
import com.zenvolio.app.module.base.bnb.holder.BnbAdvHolder;
import com.zenvolio.app.module.base.bnb.holder.BnbItemAdvPager;
import com.zenvolio.app.module.base.bnb.holder.FeatureHolder;
import com.zenvolio.app.module.base.bnb.holder.ProgressHolder;
import com.zenvolio.app.module.base.bnb.holder.IntroHolder;
import com.zenvolio.app.module.base.bnb.holder.FacilityHolder;
import com.zenvolio.app.module.base.bnb.holder.TypeSwitchHolder;
import com.zenvolio.app.module.base.bnb.holder.TypeSelectListener;
import com.zenvolio.app.module.base.bnb.holder.UserInfoHolder;
import com.zenvolio.app.module.base.bnb.holder.PackageHolder;
import com.zenvolio.app.module.base.bnb.holder.CheckInHolder;
import com.zenvolio.app.module.base.bnb.holder.HouseTypeHolder;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class BnbDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; each maps to one holder class in onCreateViewHolder, and TYPE_DEFAULT doubles
     * as the trailing progress row.
     */
    private final int TYPE_IMAGE_PAGE = 1;
    private final int TYPE_INFO = 2;
    private final int TYPE_NAME = 3;
    private final int TYPE_DESC = 4;
    private final int TYPE_CONTENT = 5;
    private final int TYPE_FLAG = 6;
    private final int TYPE_ACTION = 7;
    private final int TYPE_ROOM_EMPTY = 8;
    private final int TYPE_PACK_EMPTY = 9;
    private final int TYPE_DEFAULT = 10;
    private final int TYPE_PACK_INFO = 11;

    /**
     * Item lists for modes 2 and 3; they stay null until first set, and the append methods grow
     * whatever list object was first handed in.
     */
    private List<BnbRoomBean> rooms;
    private List<BnbPackBean> packs;

    /**
     * Shared by both item modes; setDetail and setMode reset it to false, so each room or package
     * load must set it again.
     */
    private boolean hasMore;

    private LayoutInflater inflater;

    /**
     * 1:基本信息
     * 2:房间
     * 3:配套项目
     */
    private int mode;

    /**
     * Header row types per mode, filled only by the first setDetail call with a non-null detail;
     * in mode 1 they are the whole list.
     */
    private List<Integer> pageTypes = new ArrayList<>();
    private List<Integer> roomTypes = new ArrayList<>();
    private List<Integer> packTypes = new ArrayList<>();

    private BnbDetailFragment fragment;

    private BnbDetailBean detail;
    private TypeSelectListener callback;

    public BnbDetailAdapter(BnbDetailFragment fragment, int mode,
                            TypeSelectListener callback) {
        this.fragment = fragment;
        this.mode = mode;
        this.callback = callback;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    /**
     * 根据模式加载item的数量
     */
    @Override
    public int getItemCount() {
        // Example in mode 2: three header rows, 10 rooms and hasMore give 3 + 10 + 1 = 14 rows;
        // any mode other than 1 to 3 gives 0.
        int count = 0;
        if (mode == 1) {
            count = pageTypes.size();
        } else if (mode == 2) {
            if (rooms != null) {
                count = roomTypes.size() + rooms.size();
            } else {
                count = roomTypes.size();
            }
            if (hasMore) {
                count += 1;
            }
        } else if (mode == 3) {
            if (packs != null) {
                count = packTypes.size() + packs.size();
            } else {
                count = packTypes.size();
            }
            if (hasMore) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * 根据不同的模式加载不同的item布局
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_DEFAULT;
        if (mode == 1) {
            viewType = pageTypes.get(position);
        } else if (mode == 2) {
            // With the 14 rows above, positions 0 to 2 are headers, 3 to 12 are rooms and 13 is
            // the progress row.
            if (position < roomTypes.size()) {
                viewType = roomTypes.get(position);
            } else if (position == getItemCount() - 1 && hasMore) {
                viewType = TYPE_DEFAULT;
            } else {
                viewType = TYPE_ROOM_EMPTY;
            }
        } else if (mode == 3) {
            if (position < packTypes.size()) {
                viewType = packTypes.get(position);
            } else if (position == getItemCount() - 1 && hasMore) {
                viewType = TYPE_DEFAULT;
            } else {
                viewType = TYPE_PACK_EMPTY;
            }
        } else {
            // Only reached for modes outside 1 to 3, for which getItemCount reports no rows.
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_IMAGE_PAGE: {
                View view = inflater.inflate(R.layout.list_item_bnb_image_page, parent, false);
                // The inflated root view is cast to BnbItemAdvPager, so that layout's root must be
                // that view.
                holder = new BnbAdvHolder((BnbItemAdvPager) view);
            }
            break;
            case TYPE_INFO:
                // Only this holder receives the TypeSelectListener passed to the constructor.
                holder = TypeSwitchHolder.create(inflater, parent, callback);
                break;
            case TYPE_NAME:
                holder = UserInfoHolder.create(inflater, parent);
                break;
            case TYPE_DESC:
                holder = IntroHolder.create(inflater, parent);
                break;
            case TYPE_CONTENT:
                holder = FeatureHolder.create(inflater, parent);
                break;
            case TYPE_ACTION:
                holder = StayTimeHolder.create(inflater, parent);
                break;
            case TYPE_FLAG:
                holder = FacilityHolder.create(inflater, parent);
                break;
            case TYPE_ROOM_EMPTY:
                holder = HouseTypeHolder.create(inflater, parent);
                break;
            case TYPE_PACK_EMPTY:
                holder = PackageHolder.create(inflater, parent);
                break;
            case TYPE_PACK_INFO:
                holder = CheckInHolder.create(inflater, parent);
                break;
            case TYPE_DEFAULT:
                // Any view type outside these cases leaves holder null.
                holder = ProgressHolder.create(inflater, parent);
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class, not by view type. The item index is the position
        // minus the header count: with 3 header rows, position 4 binds rooms.get(1). ProgressHolder
        // needs no data.
        if (holder instanceof BnbAdvHolder) {
            ((BnbAdvHolder) holder).bind(detail.getImageList(), position);
        } else if (holder instanceof TypeSwitchHolder) {
            ((TypeSwitchHolder) holder).selectType(mode);
        } else if (holder instanceof UserInfoHolder) {
            ((UserInfoHolder) holder).bind(detail, fragment);
        } else if (holder instanceof IntroHolder) {
            ((IntroHolder) holder).bind(detail);
        } else if (holder instanceof FeatureHolder) {
            ((FeatureHolder) holder).bind(detail, fragment);
        } else if (holder instanceof StayTimeHolder) {
            ((StayTimeHolder) holder).bind(fragment);
        } else if (holder instanceof CheckInHolder) {
            ((CheckInHolder) holder).bind(fragment);
        } else if (holder instanceof FacilityHolder) {
            ((FacilityHolder) holder).bind(detail);
        } else if (holder instanceof HouseTypeHolder) {
            ((HouseTypeHolder) holder).bind(rooms.get(position - roomTypes.size()), fragment);
        } else if (holder instanceof PackageHolder) {
            ((PackageHolder) holder).bind(packs.get(position - packTypes.size()), fragment);
        }
    }

    /**
     * Type lists are built only on the first call with a non-null detail; later calls just replace
     * the detail, so the rows stay as first built. Example: images, a name and flag 2 with empty
     * desc and content give mode 1 rows image, info, name, flag.
     */
    public void setDetail(BnbDetailBean detail) {
        this.detail = detail;
        if (this.detail != null && pageTypes.size() == 0) {
            if (detail.getImageList() != null && detail.getImageList().size() > 0) {
                pageTypes.add(TYPE_IMAGE_PAGE);
                // When images exist, the image pager heads all three modes, and the info row comes
                // right after it in every mode.
                roomTypes.add(TYPE_IMAGE_PAGE);
                packTypes.add(TYPE_IMAGE_PAGE);
            }
            pageTypes.add(TYPE_INFO);
            roomTypes.add(TYPE_INFO);
            // Rooms also get a StayTimeHolder row and packages a CheckInHolder row ahead of their
            // items, which is why items start at roomTypes.size() or packTypes.size().
            roomTypes.add(TYPE_ACTION);
            packTypes.add(TYPE_INFO);
            packTypes.add(TYPE_PACK_INFO);
            if (!TextUtils.isEmpty(detail.getName())) {
                pageTypes.add(TYPE_NAME);
            }
            if (!TextUtils.isEmpty(detail.getDesc())) {
                pageTypes.add(TYPE_DESC);
            }
            if (!TextUtils.isEmpty(detail.getContent())) {
                pageTypes.add(TYPE_CONTENT);
            }
            // The facility row appears only for a positive flag; zero or a negative flag omits it.
            if (detail.getFlag() > 0) {
                pageTypes.add(TYPE_FLAG);
            }
        }
        // hasMore is cleared, so no progress row shows until a room or package load sets it.
        hasMore = false;
        notifyDataSetChanged();
    }

    public void setRooms(List<BnbRoomBean> rooms, boolean hasMore) {
        this.rooms = rooms;
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * Adds to the held list with addAll, or adopts the given list when none is held; the new
     * hasMore replaces the old value.
     */
    public void appendRooms(List<BnbRoomBean> rooms, boolean hasMore) {
        if (this.rooms != null) {
            this.rooms.addAll(rooms);
        } else {
            this.rooms = rooms;
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void setPacks(List<BnbPackBean> packs, boolean hasMore) {
        this.packs = packs;
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    public void appendPacks(List<BnbPackBean> packs, boolean hasMore) {
        if (this.packs != null) {
            this.packs.addAll(packs);
        } else {
            this.packs = packs;
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Switching modes keeps both item lists but clears hasMore; passing the current mode does
     * nothing, not even a refresh.
     */
    public void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            hasMore = false;
            notifyDataSetChanged();
        }
    }
}
