/*
 * Inflates the builder's menu resource into a list, or a three-column grid, of items shown with
 * their icons on a BottomSheetDialog, and reports showing, item choice and dismissal to the
 * builder's listener, passing the builder's object each time; choosing an item dismisses the
 * sheet, so the dismiss callback then gets 1 instead of 0.
 */
package com.kennyc.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bottomsheet library, which no registry serves: a menu resource shown by title
 * (and icon) in a grid or a list on the design library's BottomSheetDialog.
 */
public class BottomSheet extends BottomSheetDialog {

    private boolean itemChosen;

    private BottomSheet(final Builder builder) {
        super(builder.context, builder.themeRes);
        MenuBuilder menu = new MenuBuilder(builder.context);
        new MenuInflater(builder.context).inflate(builder.menuRes, menu);
        final List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
        }

        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(builder.title)) {
            TextView titleView = new TextView(builder.context);
            titleView.setText(builder.title);
            content.addView(titleView);
        }
        AbsListView list;
        if (builder.grid) {
            GridView gridView = new GridView(builder.context);
            gridView.setNumColumns(3);
            list = gridView;
        } else {
            list = new ListView(builder.context);
        }
        list.setAdapter(new ArrayAdapter<MenuItem>(builder.context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setCompoundDrawablesWithIntrinsicBounds(null, getItem(position).getIcon(), null, null);
                if (builder.grid) view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemChosen = true;
                builder.listener.onSheetItemSelected(BottomSheet.this, items.get(position), builder.object);
                dismiss();
            }
        });
        content.addView(list);
        setContentView(content);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                builder.listener.onSheetShown(BottomSheet.this, builder.object);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                builder.listener.onSheetDismissed(BottomSheet.this, builder.object, itemChosen ? 1 : 0);
            }
        });
    }

    public static class Builder {

        private final Context context;
        private final int themeRes;
        private int menuRes;
        private String title;
        private boolean grid;
        private BottomSheetListener listener;
        private Object object;

        public Builder(Context context, int themeRes) {
            this.context = context;
            this.themeRes = themeRes;
        }

        public Builder setSheet(int menuRes) {
            this.menuRes = menuRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder grid() {
            this.grid = true;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder object(Object object) {
            this.object = object;
            return this;
        }

        public BottomSheet show() {
            BottomSheet bottomSheet = new BottomSheet(this);
            bottomSheet.show();
            return bottomSheet;
        }
    }
}
