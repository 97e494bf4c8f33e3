package pe.com.lorletix.movistarcontigo.application

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import pe.com.lorletix.movistarcontigo.BuildConfig
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one HTTP client of the app. Every endpoint is an absolute URL on its own host. The system
 * property `lorletix.server` (e.g. `http://127.0.0.1:8089`) sends every request to that server
 * instead, with the original host as the first path segment
 * (`https://vacation.example/a/b` -> `http://127.0.0.1:8089/vacation.example/a/b`).
 */
class RestAdmin(server: String? = System.getProperty(SERVER_PROPERTY)) {

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(client(server))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build()

    private fun client(server: String?): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(Constants.REST_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(Constants.REST_TIMEOUT, TimeUnit.SECONDS)
        if (!server.isNullOrBlank()) {
            val target = okhttp3.HttpUrl.get(server)
            builder.addInterceptor { chain ->
                val original = chain.request().url()
                val url = original.newBuilder().scheme(target.scheme()).host(target.host())
                    .port(target.port()).encodedPath("/" + original.host() + original.encodedPath())
                    .build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return builder.build()
    }

    companion object {
        const val SERVER_PROPERTY = "lorletix.server"
    }
}
