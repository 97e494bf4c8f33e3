/*
 * Shows one special benefit's title and description. After building the toolbar, it parses the id
 * extra as a long, creates the special benefits service from the app's shared Retrofit, and
 * enqueues the detail request. The callback fills the two text views only for a successful
 * response with a body. Any other response, and any failure, leaves them as the layout has them.
 */
package pe.com.lorletix.movistarcontigo.specials;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.application.LorletixApplication;
import pe.com.lorletix.movistarcontigo.specials.pojos.BenefitDetail;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One special benefit: the caller hands its id (as text, under "id"); the special benefits service
 * gives its title and text.
 */
public class SpecialDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dash_title_beneficios_especiales);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        // The id arrives as text, e.g. "7" becomes 7L; SpecialsActivity puts it there with
        // String.valueOf.
        long id = Long.parseLong(getIntent().getStringExtra("id"));
        LorletixApplication.Companion.getRestAdmin().getRetrofit().create(ServiceEspecialesApi.class)
                .getBeneficioEspecial(id).enqueue(new Callback<BenefitDetail>() {
            @Override
            public void onResponse(Call<BenefitDetail> call, Response<BenefitDetail> response) {
                // runOnUiThread runs the block at once when already on the main thread, and
                // otherwise posts it there.
                runOnUiThread(() -> {
                    BenefitDetail detail = response.body();
                    if (response.isSuccessful() && detail != null) {
                        ((TextView) findViewById(R.id.tviTitle)).setText(detail.getTitle());
                        ((TextView) findViewById(R.id.tviDescription)).setText(detail.getDescription());
                    }
                });
            }

            @Override
            public void onFailure(Call<BenefitDetail> call, Throwable t) {
            }
        });
    }
}
