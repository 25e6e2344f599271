/*
 * Turns a list of firstModel2 entries into list rows. Each row shows an image that Glide loads
 * from the entry's image URL, plus the entry's app name, developer nickname and app info. getView
 * inflates the gamelistview layout only when no recycled row is passed in, and caches that row's
 * views in a ViewHolder stored as the view's tag. On every call it rebinds all four views from the
 * entry at position i.
 */
package com.ixvaza.ixvaza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class firstAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * The constructor keeps the caller's list by reference, so the count and rows follow later
     * changes to that list once the adapter is told to redraw.
     */
    private ArrayList<firstModel2> appModelArrayList;

    public firstAdapter2(Context context, ArrayList<firstModel2> appModelArrayList) {

        this.context = context;
        this.appModelArrayList = appModelArrayList;
    }

    @Override
    public int getCount() {
        return appModelArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return appModelArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.gamelistview,null, true);

            holder.mainImg = view.findViewById(R.id.mainImg);
            holder.appName = view.findViewById(R.id.appName);
            holder.nickName = view.findViewById(R.id.nickName);
            holder.appInfo = view.findViewById(R.id.appInfo);

            // The tag lets a recycled row skip the findViewById lookups in the else branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // If the image fails to load, th_noimg is shown instead. Binding runs on every call
        // because a recycled row still shows its previous entry's data.
        Glide.with(context)
                .load(appModelArrayList.get(i).getImgUrl())
                .error(R.drawable.th_noimg)
                .into(holder.mainImg);

        holder.appName.setText(appModelArrayList.get(i).getAppName());
        holder.nickName.setText("개발자: "+appModelArrayList.get(i).getNickName());
        holder.appInfo.setText(appModelArrayList.get(i).getAppInfo());

        return view;
    }

    private class ViewHolder {

        protected ImageView mainImg;
        protected TextView appName, grades, appInfo, nickName;
    }

}
