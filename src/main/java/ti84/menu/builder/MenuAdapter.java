/*
 * Shows one menu group as a scrolling list. Each row gets a one-based index, the item's title and
 * description, and an info button that is visible only when the item has resources. Taps on the
 * row or on the info button go to a single listener set through setListener; with no listener set,
 * taps do nothing.
 */
package ti84.menu.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tool.calculator.casio.fx991.es.plus.R;

import ti84.menu.MenuItemListener;
import ti84.menu.group.MenuGroup;
import ti84.menu.group.MenuItem;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemViewHolder> {
    private final Context context;
    private final MenuGroup menuGroup;
    /**
     * Read when a tap happens, not when a row is bound, so a listener set after binding still
     * receives taps from rows already on screen.
     */
    private MenuItemListener listener;

    public MenuAdapter(Context context, MenuGroup menuGroup) {
        this.context = context;
        this.menuGroup = menuGroup;
    }

    private String formatIndex(int position) {
        // Turns the zero-based adapter position into a label, so position 0 becomes "1: " and
        // position 4 becomes "5: ".
        return (position + 1) + ": ";
    }

    @Override
    public MenuAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uthtsqwggpuxezmcrapsgxmcvyaiidtqfkrbwrpbhgivpvh_reuvr, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // item is final so the click handlers below keep the item bound to this row; a recycled
        // holder gets fresh handlers on its next bind.
        final MenuItem item = menuGroup.getItems().get(position);
        holder.indexView.setText(formatIndex(position));
        holder.titleView.setText(item.getTitle());
        holder.descriptionView.setText(item.getDescription());
        // GONE rather than INVISIBLE, so for items without resources the info button takes no
        // space in the row.
        holder.infoView.setVisibility(item.getResources().isEmpty() ? View.GONE : View.VISIBLE);
        holder.infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInfoClick(item, v);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, v);
                }
            }
        });
    }

    public void setListener(MenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menuGroup.getItems().size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView indexView;
        TextView descriptionView;
        View infoView;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            indexView = itemView.findViewById(R.id.txt_index);
            descriptionView = itemView.findViewById(R.id.txt_description);
            infoView  = itemView.findViewById(R.id.document_info);
        }
    }
}
