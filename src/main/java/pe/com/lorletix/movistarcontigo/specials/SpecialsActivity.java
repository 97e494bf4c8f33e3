/*
 * Lists special benefits through an anonymous adapter that reads this activity's benefits list.
 * The adapter is attached while the list is empty, and then the list request is enqueued. A
 * successful reply with a non-null list is appended, and the adapter is told to redraw. Tapping a
 * row starts SpecialDetailActivity.
 */
package pe.com.lorletix.movistarcontigo.specials;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.application.LorletixApplication;
import pe.com.lorletix.movistarcontigo.specials.pojos.BeneficiosEspeciales;
import pe.com.lorletix.movistarcontigo.specials.pojos.SpecialBenefit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The special benefits, as the special benefits service lists them; a tap opens the benefit's
 * detail (its id as text under "id").
 */
public class SpecialsActivity extends AppCompatActivity {

    /**
     * Shared by the adapter and the response callback. Rows exist only once the callback has
     * filled it.
     */
    private final List<SpecialBenefit> benefits = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_simple);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dash_title_beneficios_especiales);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        RecyclerView list = findViewById(R.id.rviData);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter closes over benefits, so once notified it shows the list's current contents.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty subclass is needed. It stores
                // no views; each bind looks up tviTitle again.
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The benefit is captured at each bind, so a tap sends the id of the item bound to
                // that row most recently.
                SpecialBenefit benefit = benefits.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tviTitle)).setText(benefit.getTitle());
                // The id goes as text, e.g. 42 as "42", and SpecialDetailActivity parses it back
                // with Long.parseLong.
                holder.itemView.setOnClickListener(v -> startActivity(
                        new Intent(SpecialsActivity.this, SpecialDetailActivity.class)
                                .putExtra("id", String.valueOf(benefit.getID()))));
            }

            @Override
            public int getItemCount() {
                return benefits.size();
            }
        });

        LorletixApplication.Companion.getRestAdmin().getRetrofit().create(ServiceEspecialesApi.class)
                .getBeneficiosEspeciales().enqueue(new Callback<BeneficiosEspeciales>() {
            @Override
            public void onResponse(Call<BeneficiosEspeciales> call, Response<BeneficiosEspeciales> response) {
                runOnUiThread(() -> {
                    // A non-2xx reply, a null body or a null list leaves the list empty and shows
                    // no message.
                    if (response.isSuccessful() && response.body() != null && response.body().getBenefits() != null) {
                        benefits.addAll(response.body().getBenefits());
                        // addAll alone does not tell RecyclerView that rows exist, so the adapter
                        // must be notified.
                        list.getAdapter().notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(Call<BeneficiosEspeciales> call, Throwable t) {
            }
        });
    }
}
