package com.google.android.gms.ads;

import F3.AdFormat;
import F3.PreloadServiceProvider;

import M3.CountIncrementer;
import M3.Dispatcher;
import M3.AdRequestBundle;
import M3.AdRequestBundleFactory;
import M3.MobileAdsManager;
import M3.PreloadCallbackWrapper;
import M3.PreloadConfig;
import M3.SdkFlags;

import Q3.Logger;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;
import com.google.android.gms.ads.preload.PreloadCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Ib;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.play_billing.f0;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k4.Preconditions;

import r4.ObjectWrapper;

/**
 * Public interface for many top-level mobile ad settings and actions.
 */
public class MobileAds {

  private MobileAds() {
  }

  /**
   * Error domain for Ads SDK errors.
   */
  public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

  /**
   * Initialize the Mobile Ads SDK.
   *
   * @param context the context used to initialize Ads SDK
   */
  public static void initialize(Context context) {
    MobileAdsManager.getInstance().initialize(context, /* onInitializationCompleteListener= */ null);
  }

  /**
   * Initialize the Mobile Ads SDK.
   *
   * @param context the context used to initialize Ads SDK
   * @param onInitializationCompleteListener the listener that's notified when initialization
   *     completes
   */
  public static void initialize(
      Context context,
      final OnInitializationCompleteListener onInitializationCompleteListener) {
    MobileAdsManager.getInstance().initialize(context, onInitializationCompleteListener);
  }

  /**
   * Disables initialization of all mediation adapters.
   *
   * @param context the context used to initialize Ads SDK
   */
  public static void disableMediationAdapterInitialization(Context context) {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    synchronized (manager.lock) {
      // The context is set under the same lock before the service is used.
      manager.setContext(context);
      try {
        manager.service.disableMediationAdapterInitialization();
      } catch (RemoteException e) {
        Logger.logError("Unable to disable mediation adapter initialization.");
      }
    }
  }

  /**
   * Get the initialization status for each of the configured mediation adapters.
   *
   * @return An instance of {@link InitializationStatus}.
   */
  public static InitializationStatus getInitializationStatus() {
    return MobileAdsManager.getInstance().getInitializationStatus();
  }

  /**
   * Get the internal version of the Mobile Ads SDK.
   *
   * @return the internal version string, or an empty string if it could not be read
   */
  private static String getInternalVersion() {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    String internalVersion;
    synchronized (manager.lock) {
      // Throws IllegalStateException if initialize was never called. The check and the call share
      // the lock, so the service seen by the check is the one used.
      Preconditions.checkState(
          "MobileAds.initialize() must be called prior to getting version string.",
          manager.service != null);
      try {
        internalVersion = manager.service.getVersionString();
        // A null version from the service is normalized to "", so callers never receive null.
        if (internalVersion == null) {
          internalVersion = "";
        }
      } catch (RemoteException e) {
        Logger.logException("Unable to get internal version.", e);
        internalVersion = "";
      }
    }
    return internalVersion;
  }

  /**
   * Returns the current request configuration. Use setRequestConfiguration to set new values.
   */
  public static RequestConfiguration getRequestConfiguration() {
    return MobileAdsManager.getInstance().requestConfiguration;
  }

  /** Returns the version of the Google Mobile Ads SDK version number. */
  public static VersionInfo getVersion() {
    MobileAdsManager.getInstance();
    // TextUtils.split takes a regular expression, so the dot is escaped. "23.6.0" yields 23, 6 and
    // 0.
    String[] parts = TextUtils.split("23.6.0", "\\.");
    VersionInfo versionInfo;
    // Any part count other than three, or any non-numeric part, yields 0.0.0 instead of throwing.
    if (parts.length != 3) {
      versionInfo = new VersionInfo(0, 0, 0);
    } else {
      try {
        versionInfo =
            new VersionInfo(
                Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
      } catch (NumberFormatException e) {
        versionInfo = new VersionInfo(0, 0, 0);
      }
    }
    return versionInfo;
  }

  /**
   * Opens the ad inspector.
   *
   * @param context the {@link Context} used to open ad inspector
   * @param onAdInspectorClosedListener notified if the ad inspector could not be opened
   */
  public static void openAdInspector(
      Context context, OnAdInspectorClosedListener onAdInspectorClosedListener) {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    synchronized (manager.lock) {
      manager.setContext(context);
      // The listener is stored before the call. If the call fails, it is notified directly; a null
      // listener is skipped.
      manager.adInspectorClosedListener = onAdInspectorClosedListener;
      try {
        manager.service.openAdInspector(new Dispatcher(0));
      } catch (RemoteException e) {
        Logger.logError("Unable to open the ad inspector.");
        if (onAdInspectorClosedListener != null) {
          onAdInspectorClosedListener.a();
        }
      }
    }
  }

  /**
   * Opens the debug menu of a mediation ad network.
   *
   * @param context the {@link Context} used to open the debug menu
   * @param networkClassName the name of the mediation adapter
   */
  public static void openDebugMenu(Context context, String networkClassName) {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    synchronized (manager.lock) {
      Preconditions.checkState(
          "MobileAds.initialize() must be called prior to opening debug menu.",
          manager.service != null);
      try {
        manager.service.openDebugMenu(networkClassName, new ObjectWrapper(context));
      } catch (RemoteException e) {
        Logger.logException("Unable to open debug menu.", e);
      }
    }
  }

  /**
   * Enables or disables the publisher first-party ID.
   *
   * @return whether the setting was passed on to the SDK
   */
  public static boolean putPublisherFirstPartyIdEnabled(boolean enabled) {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    synchronized (manager.lock) {
      Preconditions.checkState(
          "MobileAds.initialize() must be called prior to enable/disable the publisher first-party ID.",
          manager.service != null);
      try {
        manager.service.setPublisherFirstPartyIdEnabled(enabled);
      } catch (RemoteException e) {
        Logger.logException(
            "Unable to " + (enabled ? "enable" : "disable") + " the publisher first-party ID.", e);
        // False is returned only when the remote call fails. A missing service throws from the
        // state check instead.
        return false;
      }
      return true;
    }
  }

  /**
   * Registers a Custom Tabs session with the Ad SDK.
   *
   * @param context the application context
   * @param customTabsClient the client to register
   * @param extraToken the token of the custom tabs session
   * @param customTabsCallback the custom tabs callback.
   * @return {@link CustomTabsSession} or null
   */
  public static CustomTabsSession registerCustomTabsSession(
      Context context,
      CustomTabsClient customTabsClient,
      String extraToken,
      CustomTabsCallback customTabsCallback) {
    CustomTabsSession session = null;

    MobileAdsManager.getInstance();
    // Throws when called off the main thread, before any work is done.
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");

    fd queryInfoGenerator = Ib.b(context);
    // Without a query info generator the method returns null rather than throwing.
    if (queryInfoGenerator == null) {
      Logger.logError("Internal error, query info generator is null.");
      return session;
    }

    try {
      session =
          (CustomTabsSession)
              ObjectWrapper.unwrap(
                  queryInfoGenerator.C5(
                      new ObjectWrapper(context),
                      new ObjectWrapper(customTabsClient),
                      extraToken,
                      new ObjectWrapper(customTabsCallback)));
    } catch (RemoteException | IllegalArgumentException e) {
      Logger.logException("Unable to register custom tabs session. Error: ", e);
    }
    return session;
  }

  /** Registers an Rtb Adapter at the Ad SDK Mediation */
  public static void registerRtbAdapter(Class<? extends RtbAdapter> adapterClass) {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    synchronized (manager.lock) {
      try {
        // getCanonicalName returns null for anonymous and local classes, and that null is passed
        // on as is.
        manager.service.registerRtbAdapter(adapterClass.getCanonicalName());
      } catch (RemoteException e) {
        Logger.logException("Unable to register RtbAdapter", e);
      }
    }
  }

  /** Registers a WebView with the Ad SDK. */
  public static void registerWebView(WebView webView) {
    MobileAdsManager.getInstance();
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");

    // A null WebView is logged and ignored rather than rejected with an exception.
    if (webView == null) {
      Logger.logError("The webview to be registered cannot be null.");
      return;
    }

    fd queryInfoGenerator = Ib.b(webView.getContext());
    if (queryInfoGenerator == null) {
      Logger.logError("Internal error, query info generator is null.");
      return;
    }

    try {
      queryInfoGenerator.S(new ObjectWrapper(webView));
    } catch (RemoteException e) {
      Logger.logException("", e);
    }
  }

  /**
   * Control whether the application is muted.
   */
  public static void setAppMuted(boolean appMuted) {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    synchronized (manager.lock) {
      Preconditions.checkState(
          "MobileAds.initialize() must be called prior to setting app muted state.",
          manager.service != null);
      try {
        manager.service.setAppMuted(appMuted);
      } catch (RemoteException e) {
        Logger.logException("Unable to set app mute state.", e);
      }
    }
  }

  /**
   * Set the application's volume level. This is a value from 0 to 1, where 1 indicates max volume.
   */
  public static void setAppVolume(float appVolume) {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    // The range is checked before the lock is taken. NaN fails the check because every comparison
    // with NaN is false.
    Preconditions.checkArgument(
        "The app volume must be a value between 0 and 1 inclusive.",
        appVolume >= 0.0f && appVolume <= 1.0f);
    synchronized (manager.lock) {
      Preconditions.checkState(
          "MobileAds.initialize() must be called prior to setting the app volume.",
          manager.service != null);
      try {
        manager.service.setAppVolume(appVolume);
      } catch (RemoteException e) {
        Logger.logException("Unable to set app volume.", e);
      }
    }
  }

  /**
   * Sets the plugin used to generate the current SDK build.
   */
  private static void setPlugin(String plugin) {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    synchronized (manager.lock) {
      Preconditions.checkState(
          "MobileAds.initialize() must be called prior to setting the plugin.",
          manager.service != null);
      try {
        manager.service.setPlugin(plugin);
      } catch (RemoteException e) {
        Logger.logException("Unable to set plugin.", e);
      }
    }
  }

  /**
   * Sets the request configuration values that are to be used across all ad requests.
   */
  public static void setRequestConfiguration(
      RequestConfiguration requestConfiguration) {
    MobileAdsManager manager = MobileAdsManager.getInstance();
    // Null is rejected, and the new configuration replaces the previous one as a whole.
    Preconditions.checkArgument(
        "Null passed to setRequestConfiguration.",
        requestConfiguration != null);
    synchronized (manager.lock) {
      manager.requestConfiguration = requestConfiguration;
    }
  }

  /**
   * Initiates preload with a list of {@link Y3.PreloadConfiguration}. The configurations are
   * validated first; for each configuration a copy with its own ad request is then handed to the
   * preload service.
   *
   * @param context the context used to initiate preload
   * @param preloadConfigurations the list of {@link Y3.PreloadConfiguration}
   * @param callbackListener callbacks passed on to the preload service
   */
  public static void startPreload(
      Context context,
      List<Y3.PreloadConfiguration> preloadConfigurations,
      PreloadCallback callbackListener) {
    // region Validate PreloadConfigurations and output any issues when encountered.
    MobileAdsManager manager = MobileAdsManager.getInstance();
    // The HashSet merges identical messages, so two configurations with the same unsupported
    // format produce one message. The order in the joined text is unspecified.
    Set<String> issues = new HashSet<>();
    boolean hasIssues = false;

    // Count configurations per ad format and ad unit ID combination.
    Map<String, Integer> countsByFormatAndAdUnit = new HashMap<>();
    for (Y3.PreloadConfiguration config : preloadConfigurations) {
      String formatAndAdUnit = f0.g(String.valueOf(config.adFormat), "#", config.adUnitId);
      countsByFormatAndAdUnit.put(
          formatAndAdUnit, countsByFormatAndAdUnit.getOrDefault(formatAndAdUnit, 0) + 1);
    }
    // Only one duplicate message is added no matter how many combinations repeat, so the scan
    // stops at the first count above 1.
    for (Map.Entry<String, Integer> entry : countsByFormatAndAdUnit.entrySet()) {
      if (entry.getValue() > 1) {
        issues.add(
            "Preload configurations include duplicated ad unit IDs and ad format combinations");
        hasIssues = true;
        break;
      }
    }

    Map<AdFormat, Integer> countsByFormat = new HashMap<>();
    for (Y3.PreloadConfiguration config : preloadConfigurations) {
      AdFormat adFormat = config.adFormat;
      // Unsupported formats are neither counted toward the per-format limit nor checked for buffer
      // size. They still fail validation through hasIssues.
      if (!MobileAdsManager.SUPPORTED_PRELOAD_FORMATS.contains(adFormat)) {
        issues.add(
            "PreloadConfiguration ad format is not supported:"
                .concat(String.valueOf(config.adFormat)));
        hasIssues = true;
      } else {
        countsByFormat.compute(adFormat, new CountIncrementer());
        int requestedBufferSize = config.bufferSize;
        // Buffer sizes from 0 to 15 inclusive pass. 0 later selects the format's default.
        if (requestedBufferSize > 15) {
          issues.add(
              "Preload configurations' buffer size exceeds the maximum limit 15 for "
                  + adFormat.name());
          hasIssues = true;
        } else if (requestedBufferSize < 0) {
          issues.add("Preload configurations' buffer size less than 0 for " + adFormat.name());
          hasIssues = true;
        }
      }
    }

    // Maximum number of preload configurations per ad format.
    Map.Entry<AdFormat, Integer>[] limitEntries =
        new Map.Entry[] {
          new AbstractMap.SimpleEntry<>(
              AdFormat.APP_OPEN_AD, (Integer) SdkFlags.INSTANCE.flags.a(v7_2.B4)),
          new AbstractMap.SimpleEntry<>(
              AdFormat.INTERSTITIAL, (Integer) SdkFlags.INSTANCE.flags.a(v7_2.z4)),
          new AbstractMap.SimpleEntry<>(
              AdFormat.REWARDED, (Integer) SdkFlags.INSTANCE.flags.a(v7_2.A4))
        };
    Map<AdFormat, Integer> limits = new HashMap<>(3);
    // Each limit comes from a flag. A null flag value throws NullPointerException here instead of
    // silently dropping the limit.
    for (int index = 0; index < 3; index++) {
      Map.Entry<AdFormat, Integer> entry = limitEntries[index];
      AdFormat key = entry.getKey();
      Objects.requireNonNull(key);
      Integer value = entry.getValue();
      Objects.requireNonNull(value);
      if (limits.put(key, value) != null) {
        throw new IllegalArgumentException("duplicate key: ".concat(String.valueOf(key)));
      }
    }
    Map<AdFormat, Integer> maxConfigurationsByFormat = Collections.unmodifiableMap(limits);

    for (Map.Entry<AdFormat, Integer> entry : countsByFormat.entrySet()) {
      AdFormat adFormat = entry.getKey();
      int count = entry.getValue();
      // Supported formats without an entry in the limit map get a limit of 0. A single
      // configuration of such a format is therefore reported as exceeding the limit.
      Integer maxConfigurations = maxConfigurationsByFormat.getOrDefault(adFormat, 0);
      if (count > maxConfigurations.intValue()) {
        issues.add(
            "Preload configurations' size exceeds the maximum limit "
                + maxConfigurations
                + " for "
                + adFormat.name());
        hasIssues = true;
      }
    }

    Status validationStatus;
    if (hasIssues) {
      // Issues are joined with ", " and no trailing separator. The same text is logged and carried
      // in the status.
      StringBuilder builder = new StringBuilder();
      Iterator<String> iterator = issues.iterator();
      while (iterator.hasNext()) {
        builder.append(iterator.next());
        if (iterator.hasNext()) {
          builder.append(", ");
        }
      }
      String issueMessage = builder.toString();
      Logger.logError(issueMessage);
      validationStatus = new Status(13, issueMessage, null, null);
    } else {
      validationStatus = Status.P;
    }
    String errorMessage = validationStatus.M;
    // A status code above 0 makes this throw IllegalArgumentException with the joined issue text.
    // The code 13 built above always fails, so any issue stops the call before anything is
    // preloaded.
    Preconditions.checkArgument(errorMessage == null ? "" : errorMessage, validationStatus.a <= 0);
    // endregion

    v7_2.a(context);

    // The preload lock covers both building the copies and handing them to the service, so
    // concurrent calls submit their lists one at a time.
    synchronized (manager.preloadLock) {
      List<PreloadConfig> copiesOfPreloadConfigs = new ArrayList<>();
      for (Y3.PreloadConfiguration config : preloadConfigurations) {
        // Create a copy of the preload ad request bundle.
        AdRequestBundle adRequestBundle =
            AdRequestBundleFactory.create(context, config.adRequest.a);
        Bundle bundle = adRequestBundle.extras;
        // Marks this request as an SDK preload in its extras before it is passed on.
        bundle.putBoolean("is_sdk_preload",
            true);
        // Use original PreloadConfiguration if its buffer size is positive, otherwise use the
        // default buffer size of the ad format.
        int bufferSize = config.bufferSize;
        // Negative sizes were rejected during validation, so only 0 reaches this branch and is
        // replaced by the format's flag-backed default.
        if (bufferSize <= 0) {
          // The mapping is keyed on enum ordinals 1, 2 and 5. Reordering the AdFormat constants
          // changes which flags apply. Any other format falls back to 1.
          switch (config.adFormat.ordinal()) {
            case 1:
              bufferSize = (Integer) SdkFlags.INSTANCE.flags.a(v7_2.F);
              break;
            case 2:
              bufferSize = (Integer) SdkFlags.INSTANCE.flags.a(v7_2.G);
              break;
            case 5:
              bufferSize = (Integer) SdkFlags.INSTANCE.flags.a(v7_2.E);
              break;
            default:
              bufferSize = 1;
              break;
          }
        }

        int configuredMaxBufferSize;
        switch (config.adFormat.ordinal()) {
          case 1:
            configuredMaxBufferSize = (Integer) SdkFlags.INSTANCE.flags.a(v7_2.C);
            break;
          case 2:
            configuredMaxBufferSize = (Integer) SdkFlags.INSTANCE.flags.a(v7_2.D);
            break;
          case 5:
            configuredMaxBufferSize = (Integer) SdkFlags.INSTANCE.flags.a(v7_2.B);
            break;
          default:
            configuredMaxBufferSize = 1;
            break;
        }
        // The configured maximum is clamped into 1..15, so a flag value of 20 gives 15 and a flag
        // value of 0 gives 1. The 15 matches the upper limit enforced during validation.
        int maxPreloadBufferSize = Math.max(Math.min(configuredMaxBufferSize, 15), 1);

        int configuredMinBufferSize;
        switch (config.adFormat.ordinal()) {
          case 1:
            configuredMinBufferSize = (Integer) SdkFlags.INSTANCE.flags.a(v7_2.I);
            break;
          case 2:
            configuredMinBufferSize = (Integer) SdkFlags.INSTANCE.flags.a(v7_2.J);
            break;
          case 5:
            configuredMinBufferSize = (Integer) SdkFlags.INSTANCE.flags.a(v7_2.H);
            break;
          default:
            configuredMinBufferSize = 1;
            break;
        }
        // The minimum can never exceed the maximum. Clamping the requested size then stays well
        // defined: with max 10 and a configured min of 12, min becomes 10.
        int minPreloadBufferSize = Math.min(configuredMinBufferSize, maxPreloadBufferSize);
        // The final size is the requested or default size clamped into [min, max]. With min 2 and
        // max 10, a request of 12 gives 10, and a default of 1 gives 2.
        int finalBufferSize = Math.min(bufferSize, maxPreloadBufferSize);
        finalBufferSize = Math.max(finalBufferSize, minPreloadBufferSize);
        copiesOfPreloadConfigs.add(new PreloadConfig(config.adUnitId,
            config.adFormat.getValue(), adRequestBundle, finalBufferSize));
      }
      // A RemoteException here is only logged; callbackListener is not notified on this path.
      try {
        PreloadServiceProvider.get(context).startPreload(copiesOfPreloadConfigs,
            new PreloadCallbackWrapper(manager, callbackListener));
      } catch (RemoteException e) {
        Logger.logException("Unable to start preload.", e);
      }
    }
  }
}
