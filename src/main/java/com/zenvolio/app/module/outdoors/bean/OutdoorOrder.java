package com.zenvolio.app.module.outdoors.bean;

import android.app.Activity;
import android.content.Intent;

import com.zenvolio.app.module.base.bnb.activity.BnbPackageDetailActivity;
import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;

import java.io.Serializable;
import java.util.List;

/**
 * One outdoor order as the order detail returns it. orderType: 1 and 2 B&B, 3 official
 * activity, 4 simple activity, 5 meet (the same types as OrderItem).
 */
public class OutdoorOrder implements Serializable {
    private long id;
    private int orderType;
    /** Id of what was ordered: the activity, meet or B&B package. */
    private long objId;
    private int status;
    private String statusName;
    private String title;
    private String name;
    private String phone;
    private String tradeNo;
    private double payPrice;
    private long createTime;
    private long payTime;
    /** When an unpaid order lapses, in ms. */
    private long invalidTime;
    private List<OrderPayItem> payItemList;

    /**
     * The pay channel the order create calls send for an order type.
     */
    public static String getPayChannel(int orderType) {
        if (orderType == 3 || orderType == 4) {
            return "activity";
        } else if (orderType == 5) {
            return "mate";
        }
        return "bnb";
    }

    public static String getPayChannel(OutdoorOrder order) {
        return getPayChannel(order.getOrderType());
    }

    /**
     * Opens what the order is for.
     */
    public static void toDetail(Activity activity, OutdoorOrder order) {
        if (order.getOrderType() == 3 || order.getOrderType() == 4) {
            Intent intent = new Intent(activity, EventInfoActivity.class);
            intent.putExtra("id", order.getObjId());
            intent.putExtra("extra_title", order.getTitle());
            intent.putExtra("type", order.getOrderType() == 3 ? 0 : 1);
            activity.startActivity(intent);
        } else if (order.getOrderType() == 5) {
            OutdoorsDetailActivity.start(activity, 2, String.valueOf(order.getObjId()),
                    order.getTitle(), 0);
        } else {
            BnbPackageDetailActivity.start(activity, order.getObjId(), 0);
        }
    }

    public long getId() {
        return id;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getObjId() {
        return objId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getInvalidTime() {
        return invalidTime;
    }

    public List<OrderPayItem> getPayItemList() {
        return payItemList;
    }

    /**
     * One line of what was paid for: a title and up to two lines of detail.
     */
    public static class OrderPayItem implements Serializable {
        private String title;
        private String desc1;
        private String desc2;

        public String getTitle() {
            return title;
        }

        public String getDesc1() {
            return desc1;
        }

        public String getDesc2() {
            return desc2;
        }
    }
}
