/*
 * Displays a list of Option names as clickable cards and highlights the card tapped last. Each
 * bind sets the name, then lets the holder style itself by comparing its position with
 * indexOfColoredItem, which all holders of the adapter share. A tap stores that position, asks
 * every row to rebind so that only the tapped row is highlighted, then passes the view and the
 * position to the SaludClick callback.
 */
package pe.com.lorletix.movistarcontigo.alltofield;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.alltofield.model.Option;

public class ProgramVisitItemsAdapter extends RecyclerView.Adapter<ProgramVisitItemsAdapter.ItemSaludHolder> {
    private List<Option> planes;
    private Context context;
    private SaludClick itemClick;
    /**
     * Position of the highlighted card; -1 matches no position, so no card is highlighted before
     * the first tap.
     */
    private int indexOfColoredItem = -1;

    public ProgramVisitItemsAdapter(Context context, List<Option> planes, SaludClick itemClick) {
        this.context = context;
        this.planes = planes;
        this.itemClick = itemClick;
    }

    /**
     * Receives the tapped card view and its position after the highlight has already been moved to
     * it.
     */
    public interface SaludClick {
        void onClick(View view, int index);
    }

    @NonNull
    @Override
    public ItemSaludHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chanel_program_visit, parent, false);
        return new ItemSaludHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ItemSaludHolder holder, @SuppressLint("RecyclerView") final int position) {
        Option plan = planes.get(position);
        holder.tvNombre.setText(plan.getName());
        holder.bindItem(position);
        holder.cvItemSalud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before notifyDataSetChanged so every rebind compares against the new
                // index; e.g. tapping row 3 while row 1 was highlighted rebinds both, making row 3
                // bold and row 1 normal.
                indexOfColoredItem = position;
                notifyDataSetChanged();
                itemClick.onClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return planes.size();
    }

    public class ItemSaludHolder extends RecyclerView.ViewHolder {
        CardView cvItemSalud;
        TextView tvNombre;
        LinearLayout lnCard;

        public ItemSaludHolder(@NonNull View itemView) {
            super(itemView);
            cvItemSalud = itemView.findViewById(R.id.item_menu_channel_cv);
            tvNombre = itemView.findViewById(R.id.item_menu_channel_tvNombre);
            lnCard = itemView.findViewById(R.id.lnCard);
        }

        void bindItem(int index) {
            // Both branches set the typeface and the background because holders are reused for
            // other positions; without the else, a recycled row would keep the highlighted style.
            if (indexOfColoredItem == index) {
                tvNombre.setTypeface(null, Typeface.BOLD);
                lnCard.setBackgroundResource(R.drawable.layout_round);
            } else {
                tvNombre.setTypeface(null, Typeface.NORMAL);
                lnCard.setBackgroundResource(R.drawable.layout_round_selected);

            }
        }
    }
}
