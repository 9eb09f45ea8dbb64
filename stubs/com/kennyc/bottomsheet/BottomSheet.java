/*
 * Imitates the library's sheet with a dialog fixed to the bottom that holds a grid of menu titles;
 * a pick sets the dismiss reason, dismisses the dialog, then reports the item.
 */
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.kennyc.bottomsheet's BottomSheet (the library is not served): a dialog at the
 * bottom of the screen that shows the items of a menu resource by title, in a grid of the given
 * number of columns, and reports the picked item to its listener.
 */
public class BottomSheet extends Dialog {
    public static final int DISMISS_EVENT_MANUAL = 0;
    public static final int DISMISS_EVENT_ITEM_SELECTED = 1;

    private int dismissEvent = DISMISS_EVENT_MANUAL;

    private BottomSheet(Context context, int style, final Menu menu, int columns, final BottomSheetListener listener) {
        super(context, style);
        getWindow().setGravity(Gravity.BOTTOM);
        List<CharSequence> titles = new ArrayList<CharSequence>();
        for (int i = 0; i < menu.size(); i++) {
            // Only titles are kept, and item icons are dropped, unlike the library, which shows
            // each item's icon beside its title.
            titles.add(menu.getItem(i).getTitle());
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 0, 0, 0);
                cell.setTextSize(14);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                dismiss();
                listener.onSheetItemSelected(BottomSheet.this, menu.getItem(position));
            }
        });
        setContentView(grid);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onSheetShown(BottomSheet.this);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onSheetDismissed(BottomSheet.this, dismissEvent);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final int style;
        private Menu menu;
        private boolean grid;
        private int columnCount = 1;
        private BottomSheetListener listener;

        public Builder(Context context, int style) {
            this.context = context;
            this.style = style;
        }

        public Builder setSheet(int menuRes) {
            PopupMenu holder = new PopupMenu(context, null);
            holder.inflate(menuRes);
            menu = holder.getMenu();
            return this;
        }

        public Builder grid() {
            grid = true;
            return this;
        }

        public Builder setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(context, style, menu, grid ? columnCount : 1, listener);
            sheet.show();
            return sheet;
        }
    }
}
