package pe.com.lorletix.movistarcontigo.util;

import com.bumptech.glide.request.RequestOptions;

/** The options type of {@link GlideRequests}, as Glide's annotation processor names it. */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
