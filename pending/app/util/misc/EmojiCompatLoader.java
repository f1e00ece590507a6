/*
 * Opens raw resources as AssetFileDescriptors for an asset loader, starts an initialization task
 * on a short-lived background thread, and wires an EmojiComponent graph from a Context. The
 * context field feeds both createLoader and buildComponent, so it has to be set, through the
 * two-argument constructor or directly, before either is used. openResource and closeResource work
 * as a pair: the descriptor opened for a resource id is the object later passed back to be closed.
 */
package app.util.misc;

import listeners.ConfirmClickListener;

import binding.IncludeBinding;

import transport.DataTransport;

import inject.Provider;

import loaders.AssetLoader;
import loaders.ResourceLoadable;
import loaders.ResourceLoader;
import loaders.ResourceSource;
import loaders.Service;

import app.transport.store.ContextProviderFactory;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.google.android.gms.internal.ads.BindingHolder;
import com.google.android.gms.internal.play_billing.LoadCallback;

import controllers.OnBoardingController;

import pipeline.LoaderFactory;

import emoji.InitializerCallback;
import emoji.NamedThreadFactory;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import stages.ControllerProvider;

import resources.ResourceCache;

import components.ComponentDefaults;
import components.EmojiComponent;

import providers.ContextHolder;
import providers.ProviderHelper;

import metadata.MetadataRepository;

import caching.CacheHolder;

public final class EmojiCompatLoader implements ResourceSource, ResourceLoadable, InitializerCallback {
    /**
     * Null after the no-argument constructor; buildComponent throws IllegalStateException while it
     * stays null.
     */
    public Context context;

    @Override
    public Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    public EmojiCompatLoader() {
    }

    /**
     * The boolean argument is not stored.
     */
    public EmojiCompatLoader(Context context, boolean flag) {
        this.context = context;
    }

    @Override
    public void load(LoadCallback loadCallback) {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        // At most one thread, made by the named factory; with a core size of 0 the executor still
        // starts a worker for the first task, and that thread ends after 15 idle seconds. Each
        // load call builds a new executor.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), namedThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives the executor as well as this loader and the callback.
        threadPoolExecutor.execute(new ConfirmClickListener(this, loadCallback, threadPoolExecutor, 16));
    }

    public EmojiComponent buildComponent() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // Fields are filled in dependency order: defaults and contextHolder first, then
        // loaderProvider, controller and controllerProvider, because each later constructor reads
        // fields set before it.
        final EmojiComponent component = new EmojiComponent();
        component.defaults = ProviderHelper.provide(ComponentDefaults.instance);
        ContextHolder contextHolder = new ContextHolder(context);
        component.contextHolder = contextHolder;
        final ContextProviderFactory contextProviderFactory = new ContextProviderFactory(contextHolder, 1);
        final LoaderFactory loaderFactory = new LoaderFactory(component.contextHolder, contextProviderFactory);
        component.loaderProvider = ProviderHelper.provide(loaderFactory);
        component.controller = new OnBoardingController(1, component.contextHolder);
        final ContextProviderFactory contextProviderFactory2 = new ContextProviderFactory(component.contextHolder, 0);
        Provider helper = ProviderHelper.provide(contextProviderFactory2);
        final ControllerProvider controllerProvider = new ControllerProvider(component.controller, 2, helper);
        Provider helper2 = ProviderHelper.provide(controllerProvider);
        // This one provider is passed for several arguments of DataTransport, ResourceCache and
        // BindingHolder below, so all three share it, along with the single MetadataRepository.
        component.controllerProvider = helper2;
        final CacheHolder cacheHolder = new CacheHolder();
        final MetadataRepository metadataRepository = new MetadataRepository(component.contextHolder, helper2, cacheHolder);
        final DataTransport dataTransport = new DataTransport(component.defaults, component.loaderProvider, metadataRepository, component.controllerProvider, component.controllerProvider, 23);
        final ResourceCache resourceCache = new ResourceCache(component.contextHolder, component.loaderProvider, component.controllerProvider, metadataRepository, component.defaults, component.controllerProvider, component.controllerProvider, 8);
        final BindingHolder bindingHolder = new BindingHolder(component.defaults, component.controllerProvider, metadataRepository, component.controllerProvider, 21);
        // componentProvider is set last because its binding needs the three objects built just
        // above.
        component.componentProvider = ProviderHelper.provide(new IncludeBinding(dataTransport, resourceCache, bindingHolder, 28));
        return component;
    }

    @Override
    public Object openResource(int resourceId, Resources.Theme theme, Resources resources) {
        // Throws Resources.NotFoundException when the id does not name a resource that can be
        // opened this way.
        return resources.openRawResourceFd(resourceId);
    }

    @Override
    public ResourceLoader createLoader(Service service) {
        // The service argument is not used; the loader gets this object as its resource source.
        return new AssetLoader(this.context, this);
    }

    @Override
    public void closeResource(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }
}
