/*
 * Binds one room-type row: cover image, photo count, name, room-layout details, base price, and a
 * booking text whose state follows availability. Taps on the cover, the underlined check-house
 * text and the booking text go to RoomPhotoClickListener, RoomCalendarClickListener and
 * RoomBookClickListener. Each listener holds the bean and detail fragment from the latest bind,
 * and each bind replaces the previous listeners.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.bnb.bean.BnbRoomBean;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;
import com.zenvolio.app.view.common.PressedColorChangeImageView;
import com.zenvolio.app3013.R;

public class HouseTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  private TextView houseNameText;
  private TextView totalNumText;
  private TextView priceText;
  private TextView maxGuestText;
  private TextView areaText;
  private TextView bedTypeText;
  private TextView checkHouseText;
  private TextView bookText;
  private PressedColorChangeImageView bgLayout;
  
  public HouseTypeHolder(final View view) {
        super(view);
        this.bgLayout = (PressedColorChangeImageView)view.findViewById(R.id.bg_layout);
        this.totalNumText = (TextView)view.findViewById(R.id.totleNum);
        this.houseNameText = (TextView)view.findViewById(R.id.houseName);
        this.checkHouseText = (TextView)view.findViewById(R.id.checkHouse);
        this.areaText = (TextView)view.findViewById(R.id.ereaTv);
        this.maxGuestText = (TextView)view.findViewById(R.id.maxChinIn);
        this.bedTypeText = (TextView)view.findViewById(R.id.bedTypeTv);
        this.priceText = (TextView)view.findViewById(R.id.price);
        this.bookText = (TextView)view.findViewById(R.id.bookHouse);
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing is switched back on right after.
        this.checkHouseText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.checkHouseText.getPaint().setAntiAlias(true);
    }
    
    public static RecyclerView.ViewHolder create(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        return new HouseTypeHolder(layoutInflater.inflate(R.layout.holder_bnb_house_type_item, viewGroup, false));
    }
    
    /**
     * Maps bed-type codes 1 to 5 to their labels; any other code, including 0 or a negative value,
     * gives an empty string.
     */
    private String bedTypeName(final int n) {
        switch (n) {
            default:
                return "";
            case 1:
                return "单人床";
            case 2:
                return "双人床";
            case 3:
                return "榻榻米";
            case 4:
                return "圆床";
            case 5:
                return "土炕";
        }
    }
    
    public void bind(final BnbRoomBean bnbRoomBean, final BnbDetailFragment fragment) {
        if (bnbRoomBean != null) {
            // The cover is requested at screen width by 0.76 of it, truncated to int; for example,
            // 1080 px gives 1080 by 820.
            final String transformImageUrlWithSize = BaseUtils.transformImageUrlWithSize(bnbRoomBean.getImage(), ScreenUtil.getScreenWidth(), (int)(0.76 * ScreenUtil.getScreenWidth()));
            Glide.with(fragment).load(transformImageUrlWithSize).placeholder(R.color.default_img).centerCrop().into(this.bgLayout);
            this.bgLayout.setOnClickListener(new RoomPhotoClickListener(this, bnbRoomBean, fragment));
            this.totalNumText.setText(bnbRoomBean.getImageList().size() + "张");
            this.houseNameText.setText(bnbRoomBean.getName());
            // Area, guest limit and bed width come from the room layout. Without one, area and guest
            // limit are cleared and only the bed label is written.
            if (bnbRoomBean.getRoomLayout() != null) {
                this.areaText.setText(bnbRoomBean.getRoomLayout().getRoomSize());
                this.maxGuestText.setText(String.valueOf(bnbRoomBean.getRoomLayout().getMaxNum()));
                // Example: bed type 2 with bed width "1.8" shows the double-bed label, then "/",
                // the width prefix and 1.8.
                this.bedTypeText.setText(this.bedTypeName(bnbRoomBean.getBedType()) + "/宽" + bnbRoomBean.getRoomLayout().getBedWidth());
            } else {
                this.areaText.setText("");
                this.maxGuestText.setText("");
                this.bedTypeText.setText(this.bedTypeName(bnbRoomBean.getBedType()));
            }
            this.checkHouseText.setOnClickListener(new RoomCalendarClickListener(this, bnbRoomBean, fragment));
            this.priceText.setText(String.valueOf(bnbRoomBean.getBasePrice()));
            // A num of 0 or less disables the text and shows the full-house label. The listener
            // below is still attached, but a disabled view does not deliver clicks to it.
            if (bnbRoomBean.getNum() > 0) {
                this.bookText.setEnabled(true);
                this.bookText.setText("立即预定");
            }else {
                this.bookText.setEnabled(false);
                this.bookText.setText("满房");
            }
            this.bookText.setOnClickListener(new RoomBookClickListener(this, fragment, bnbRoomBean));
        }
    }
    
    @Override
    public void onClick(final View view) {
    }
}
