/*
 * Drives three chained server lookups with two spinners. The network list loads once on create.
 * Choosing a network loads its queries, and choosing a query loads its products, which fill
 * llaProducts as text rows. The networks and queries fields hold the lists behind the spinners, so
 * a spinner position maps straight to the code sent to the view model. Each lookup shows vLoading
 * until its LiveData answers, and a failure opens the shared error dialog.
 */
package pe.com.lorletix.movistarcontigo.ambassador.breaks

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_ambassador_breaks.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.NetworkTypeList
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.ProductTypeList
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.QueryTypeList
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorViewModel
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.rest.Result
import pe.com.lorletix.movistarcontigo.util.show

/**
 * Help with a break: the user picks the network, then the kind of query on it, and the screen
 * shows what to do for each product of that query.
 */
class AmbassadorBreaksActivity : BaseActivity() {

    lateinit var viewModel: AmbassadorViewModel
    /**
     * Kept in step with spiNetwork's adapter: position i in the spinner is element i here, which
     * is how a selected position becomes a network code.
     */
    private var networks: List<NetworkTypeList> = listOf()
    private var queries: List<QueryTypeList> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_breaks)
        toolbar.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar.title = getString(R.string.title_ambassador_breaks)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        viewModel = ViewModelProvider(this).get(AmbassadorViewModel::class.java)

        // The listeners are set before any adapter, so when the list arrives the spinner's initial
        // selection of position 0 loads the first network's queries without a tap.
        spiNetwork.onItemSelectedListener = onSelected { loadQueries(networks[it].code) }
        // The network code comes from the network spinner's current selection, so both spinners
        // must be filled before a query can be chosen.
        spiQuery.onItemSelectedListener = onSelected { loadProducts(networks[spiNetwork.selectedItemPosition].code, queries[it].code) }

        show(vLoading)
        viewModel.listClaimNetwork().observe(this, Observer {
            hide(vLoading)
            when (it) {
                is Result.Success -> {
                    networks = it.data.networkTypeList
                    spiNetwork.adapter = names(networks.map { network -> network.name })
                }
                is Result.Error -> showErrorDialog(it.exception.body, R.string.general_message)
            }
        })
    }

    private fun loadQueries(codeNetwork: String) {
        show(vLoading)
        viewModel.listClaimQuery(codeNetwork).observe(this, Observer {
            hide(vLoading)
            when (it) {
                is Result.Success -> {
                    // A null query list becomes empty. Old products are cleared at once, and the
                    // new adapter's first selection then loads the products of its first query.
                    queries = it.data.queryTypeList ?: listOf()
                    llaProducts.removeAllViews()
                    spiQuery.adapter = names(queries.map { query -> query.name })
                }
                is Result.Error -> showErrorDialog(it.exception.body, R.string.general_message)
            }
        })
    }

    private fun loadProducts(codeNetwork: String, codeQuery: String) {
        show(vLoading)
        viewModel.listClaimProduct(codeNetwork, codeQuery).observe(this, Observer {
            hide(vLoading)
            when (it) {
                is Result.Success -> showProducts(it.data.productTypeList ?: listOf())
                is Result.Error -> showErrorDialog(it.exception.body, R.string.general_message)
            }
        })
    }

    private fun showProducts(products: List<ProductTypeList>) {
        llaProducts.removeAllViews()
        for (product in products) {
            val item = layoutInflater.inflate(R.layout.item_ambassador_text, llaProducts, false)
            item.findViewById<TextView>(R.id.tviItemTitle).text = product.name
            // Only the non-blank parts are kept, one per line: a product with descriptionTitle
            // "Reset", a null description and url "x" shows "Reset" then "x".
            item.findViewById<TextView>(R.id.tviItemDescription).text =
                listOf(product.descriptionTitle, product.description, product.url)
                    .filter { !it.isNullOrBlank() }.joinToString("\n")
            llaProducts.addView(item)
        }
    }

    private fun names(list: List<String>) =
        ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list)

    /**
     * Wraps a position callback as a spinner listener; losing the selection does nothing.
     */
    private fun onSelected(select: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = select(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
