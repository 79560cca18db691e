/*
 * Binds a list of package records to grid cells. Each cell is inflated from the given layout once,
 * and its text views are cached in a ViewHolder stored as the row's tag. Recycled rows reuse that
 * holder, and the item at the requested position is written into them.
 */
package com.torvarel.zong.packages.InternetPackages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvarel.zong.packages.R;

import java.util.ArrayList;

public class GAdapter extends ArrayAdapter<GDataProvider> {


    /**
     * Must be an Activity, because getView casts it to reach the layout inflater; any other
     * Context fails with a ClassCastException on the first inflation.
     */
    private Context context;
    private int layoutResourceId;
    private ArrayList<GDataProvider> data = new ArrayList<GDataProvider>();


    public GAdapter(Context context, int layoutResourceId,
                                  ArrayList<GDataProvider> data) {
        super(context, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;
        if(row == null)
        {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();
            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView)row.findViewById(R.id.activate);

            row.setTag(holder);
        }
        else
        {
            // A recycled row always carries the holder set when it was first inflated, so no view
            // lookups repeat here.
            holder = (ViewHolder)row.getTag();
        }

        GDataProvider item = data.get(position);
        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // Replaces the bare price set two lines above, so a price of "20" reads "Rs. 20/-" in the
        // cell.
        holder.Price.setText("Rs. "+item.getPrice()+"/-");
        return row;

    }

    static class ViewHolder
    {
        TextView Title;
        TextView Price;
        TextView Volume;
        TextView Activate;
    }

}
