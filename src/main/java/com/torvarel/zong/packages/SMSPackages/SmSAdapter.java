/*
 * Binds each SmSDataProvider to a grid cell that shows its title, price and volume. Recycled cells
 * are reused through a ViewHolder stored in the view tag, so findViewById runs only when a cell is
 * first inflated.
 */
package com.torvarel.zong.packages.SMSPackages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvarel.zong.packages.R;

import java.util.ArrayList;

public class SmSAdapter extends ArrayAdapter<SmSDataProvider> {
    private Context context;
    private int layoutResourceId;
    private ArrayList<SmSDataProvider> data = new ArrayList<SmSDataProvider>();

    /**
     * context must be an Activity, because getView casts it to get a LayoutInflater. The list is
     * kept both by ArrayAdapter and in data, which getView reads by position.
     */
    public SmSAdapter(Context context, int layoutResourceId, ArrayList<SmSDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        SmSDataProvider item = data.get(position);
        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // The price ends up wrapped as Rs. <price>/-, so 3.99 is shown as Rs. 3.99/-.
        holder.Price.setText("Rs. "+item.getPrice()+"/-");

        return row;
    }

    static class ViewHolder {
        TextView Title,Price,Volume,Activate;

    }
}
