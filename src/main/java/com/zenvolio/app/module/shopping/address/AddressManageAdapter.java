/*
 * Shows the saved addresses for management, one row each with name, phone, the address parsed from
 * its JSON field, and edit, delete and set-default controls. Every bind creates new listeners that
 * capture the row's address, position and parsed parts. The default flag is stored on the address
 * objects themselves: setDefaultAddress rewrites it across the whole list and redraws, and
 * getDefaultAddressPosition reads it back.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvolio.app.module.shopping.activity.address.AddressManageActivity;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressManageAdapter extends BaseAdapter {

    private ArrayList<AddressListResponse.Address> addresses;
    private LayoutInflater inflater;
    AddressManageActivity activity;

    public AddressManageAdapter(AddressManageActivity activity, ArrayList<AddressListResponse.Address> addresses) {
        this.activity = activity;
        this.addresses = addresses;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * 获取默认地址的位置，若没有设置默认地址或者没有地址则返回-1
     */
    final int getDefaultAddressPosition(){
        // Returns the first match, so if several addresses have isDefault 1, the lowest index
        // wins. An empty list gives -1.
        for (int i = 0; i < addresses.size(); i++) {
            AddressListResponse.Address address = addresses.get(i);
            if (address.getIsDefault() == 1) return i;
        }
        return -1;
    }

    private AddressManageViewHolder getViewHolder(View itemView) {
        AddressManageViewHolder viewHolder = (AddressManageViewHolder) itemView.getTag();
        if (viewHolder == null) {
            viewHolder = new AddressManageViewHolder(this, itemView);
            itemView.setTag(viewHolder);
        }
        return viewHolder;
    }

    public AddressListResponse.Address getAddress(int position){
        return addresses.get(position);
    }

    /**
     * 将指定的position的地址设置为默认地址，若position==-1，则设置为没有默认地址
     * @param position 要设置为默认的地址位置，若为-1，则表示没有默认地址
     */
    public void setDefaultAddress(int position){
        //取消其他地址的默认地位
        for (int i = 0; i < addresses.size(); i++) {
            AddressListResponse.Address address = addresses.get(i);
            address.setIsDefault(0);
        }
        // Every flag is cleared first, so at most one address stays default. With four addresses
        // and position 2, all four become 0 and then index 2 becomes 1. Position -1 leaves no
        // default.
        if (position != -1){
            AddressListResponse.Address address = addresses.get(position);
            address.setIsDefault(1);
        }
        // Redraws the rows so each checkbox's text and clickability follow the new flags.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.list_item_manage_address, null);
        }
        AddressManageViewHolder viewHolder = getViewHolder(convertView);
        AddressListResponse.Address address = addresses.get(position);
        viewHolder.nameTv.setText(address.getName());
        viewHolder.phoneTv.setText(address.getMobile());

        StringBuilder builder = new StringBuilder();
        String detail = null;
        String province = null;
        String city = null;
        String county = null;
        // The parts are appended only after all four keys are read. A missing key lands in the
        // empty catch, which leaves blank address text and null for every part not yet read.
        try {
            JSONObject addressJSON = new JSONObject(address.getAddress());
            province = addressJSON.getString("province");
            city = addressJSON.getString("city");
            county = addressJSON.getString("county");
            detail = addressJSON.getString("detail");
            builder.append(province);
            builder.append(city);
            builder.append(county);
            builder.append(detail);
        } catch (JSONException e) {
        }
        viewHolder.addressTv.setText(builder.toString());

        // The edit and set-default listeners share this array of the parsed province, city and
        // county, and any entry may be null.
        final String[] areaNames = new String[]{province, city, county};

        viewHolder.editTv.setOnClickListener(new EditAddressClickListener(this, address, areaNames, detail));
        // The position is captured at bind time, so it is the row index as of this getView call.
        viewHolder.deleteTv.setOnClickListener(new DeleteAddressClickListener(this, address, position));
        viewHolder.isDefaultCb.setOnClickListener(new SetDefaultAddressClickListener(this, address, position, areaNames, detail));
        // setClickable has to come after setOnClickListener, because setting a listener makes the
        // view clickable. The default row is then made unclickable so it cannot be set as default
        // again.
        if (address.getIsDefault() == 1){
            viewHolder.isDefaultCb.setChecked(true);
            viewHolder.isDefaultCb.setText("默认地址");
            viewHolder.isDefaultCb.setClickable(false);
        }else{
            viewHolder.isDefaultCb.setChecked(false);
            viewHolder.isDefaultCb.setText("设为默认");
            viewHolder.isDefaultCb.setClickable(true);
        }
        return convertView;
    }
}
