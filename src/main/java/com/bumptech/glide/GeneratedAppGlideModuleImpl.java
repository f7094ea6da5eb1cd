package com.bumptech.glide;

import android.content.Context;

import app.trace.RequestManagerImpl;

import java.util.Collections;
import java.util.Set;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * The app's Glide module, as Glide's annotation processor generates it for an app with typed
 * requests: Glide finds this class by name, and its factory makes Glide.with(..) hand out
 * RequestManagerImpl (the app's GlideRequests), whose builders are RequestBuilderImpl.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return RequestManagerImpl::new;
    }
}
