package app.util;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The two one-line helpers that the app's code calls under this name. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** The provider of the owner's store; the first two arguments are the checked factory and its name. */
    public static ViewModelProvider createProvider(ViewModelProvider.Factory checked, String name, ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        return new ViewModelProvider(store, factory, extras);
    }
}
