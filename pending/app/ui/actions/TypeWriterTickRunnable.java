/*
 * Runs one deferred action on a stored target, picked by an integer kind fixed when the object is
 * built. run() casts the target to the type its branch needs and calls into that object. The
 * branches cover a view click, connection processing and disconnect, failure delivery, a toolbar
 * menu rebuild, dialog dismissal, a sectioned list rebuild, expiry of a stored app set ID, a web
 * view timeout and task start. The only state is the two final fields, so each run repeats the
 * same action on the same target.
 */
package app.ui.actions;

import android.content.Context;
import android.os.Messenger;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.typewriterview.TypeWriterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import adapters.ItemsAdapter;
import compat.MenuPresenter_Callback;
import connection.ConnectionHandle;
import connection.FailureDispatcher;
import filters.ItemsFilter;
import fragment.DialogHostFragment;
import fragment.NavigationHost;
import fragment.OperationQueue;
import items.ConfigurationRow;
import items.HeaderItem;
import items.ItemGroup;
import items.SelectableItem;
import items.TestDeviceNotice;
import lists.ItemListFragment;
import messaging.ClientRelease;
import tasks.Worker;
import webview.ResultCallback;
import webview.StatusInfo;
import webview.WebViewSession;
import webview.WebViewTask;
import widget.StateTrackingView;

/**
 * Runs one of several deferred actions on its target, chosen by {@link #kind}.
 */
public final class TypeWriterTickRunnable implements Runnable {
     /**
      * Each branch casts target to its own type, so target must match what the branch for this
      * kind expects or the cast throws ClassCastException.
      */
     public final int kind;
     /**
      * The object the chosen action works on. The reference is never replaced after construction,
      * but each branch may change the state of what it points to.
      */
     public final Object target;

     /**
      * Neither argument is checked here, so a kind that does not match the target's type only
      * fails later, when run() casts.
      */
     public TypeWriterTickRunnable(int kind, Object target) {
          this.kind = kind;
          this.target = target;
     }

     /**
      * Always selects kind 4 and stores only the call as target. The listener argument is not
      * kept.
      */
     public TypeWriterTickRunnable(connection.ConnectionListener listener, callbacks.PendingCall call) {
          kind = 4;
          target = call;
     }

     @Override
     public final void run() {
          // Every branch ends in return or throw, so exactly one action runs per call and no case
          // falls through into the next.
          switch (kind) {
               case 0:
                    // jumpDrawablesToCurrentState ends the press animation the click started, so
                    // the icon shows its final state at once.
                    View view = ((TextInputLayout) target).N_3.iconView;
                    // performClick invokes the icon's click listener directly, as a real tap
                    // would, without any touch event.
                    view.performClick();
                    view.jumpDrawablesToCurrentState();
                    return;
               case 1:
                    ((connection.ClientConnection) target).process();
                    return;
               case 2:
                    // Here target is the handle, not the connection. The client is reached through
                    // the handle's connection field, which must itself be a ClientConnection or
                    // this cast throws.
                    client.ApiClient apiClient = ((connection.ClientConnection) ((ConnectionHandle) target).connection).client;
                    // The reason is the client's class name plus a fixed suffix, for example "Foo
                    // disconnecting because it was signed out.".
                    apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                    return;
               case 3:
                    ((FailureDispatcher) target).listener.deliver(new result.ResultCode(4));
                    return;
               case 4:
                    throw null;
               case 5:
                    compat.ToolbarMenuHost menuHost = (compat.ToolbarMenuHost) target;
                    MenuPresenter_Callback menuPresenter_Callback = menuHost.callback;
                    Menu menu = menuHost.getMenu();
                    // instanceof yields null for any other Menu type. The pause and resume below
                    // are then skipped, but the rebuild still runs.
                    menus.ItemMenu itemMenu = menu instanceof menus.ItemMenu ? (menus.ItemMenu) menu : null;
                    if (itemMenu != null) {
                         // Updates are paused while the menu is emptied and rebuilt, and the
                         // finally block resumes them even if a callback throws.
                         itemMenu.stopUpdates();
                    }
                    try {
                         // Clearing first means the callbacks always build into an empty menu, so
                         // repeated runs never stack items. Because || stops at the first false,
                         // onPreparePanel is called only after onCreatePanelMenu returned true.
                         menu.clear();
                         // If either callback returns false, the menu is cleared again so no
                         // partly built menu stays visible.
                         if (!menuPresenter_Callback.onCreatePanelMenu(0, menu) || !menuPresenter_Callback.onPreparePanel(0, null, menu)) {
                              menu.clear();
                         }
                    } finally {
                         if (itemMenu != null) {
                              // This sits under the same null check as stopUpdates, so a resume
                              // happens exactly when a pause did.
                              itemMenu.startUpdates();
                         }
                    }
                    return;
               case 6:
                    DialogHostFragment dialogFragment = (DialogHostFragment) target;
                    // The listener receives the fragment's own dialog field as passed, and
                    // dismissListener must be set or this throws NullPointerException.
                    dialogFragment.dismissListener.onDismiss(dialogFragment.dialog);
                    return;
               case 7:
                    NavigationHost navigationHost = (NavigationHost) target;
                    // Info is fetched only while a pending request is set.
                    if (navigationHost.pendingInfo != null) {
                         navigationHost.obtainInfo();
                    }
                    return;
               case 8:
                    ((OperationQueue) target).executePending(true);
                    return;
               case 9:
                    // The holder's fields are cast to a PromptDialog and to an activity. The
                    // dialog is dismissed before any activity state is touched.
                    d2_2 dialogHolder = (d2_2) target;
                    ((compat.PromptDialog) dialogHolder.M).dismiss();
                    ConfigurationItemDetailActivity configurationItemDetailActivity = (ConfigurationItemDetailActivity) dialogHolder.N;
                    ConfigurationItemDetailActivity.G(configurationItemDetailActivity.p0, configurationItemDetailActivity.q0);
                    // Every item is unflagged before the collection is emptied, so none keeps
                    // selected = true after leaving it.
                    Iterator it = configurationItemDetailActivity.r0.iterator();
                    while (it.hasNext()) {
                         SelectableItem item = (SelectableItem) it.next();
                         item.selected = false;
                    }
                    // clear() runs only after the loop, because clearing first would leave no
                    // items to unflag.
                    configurationItemDetailActivity.r0.clear();
                    configurationItemDetailActivity.s0.d();
                    return;
               case 10:
                    ((ConfigurationItemDetailActivity) target).s0.d();
                    return;
               case 11:
                    ItemListFragment listFragment = (ItemListFragment) target;
                    ItemGroup group = null;
                    // mode must be 0 or 1; any other value leaves group null and group.items
                    // throws NullPointerException.
                    int i = listFragment.mode;
                    if (i != 0) {
                         if (i == 1) {
                              HashMap hashMap = com.google.android.ads.mediationtestsuite.utils.f_2.a;
                              // Mode 1 copies all values of the map into a new ArrayList, so later
                              // changes to the map do not alter this group's item list, and tags
                              // the group SEARCH.
                              group = new ItemGroup(new ArrayList<>(com.google.android.ads.mediationtestsuite.utils.f_2.a.values()), com.google.android.ads.mediationtestsuite.utils.logging.d_2.SEARCH, 2131951940);
                         }
                    } else {
                         HashMap hashMap2 = com.google.android.ads.mediationtestsuite.utils.f_2.a;
                         // Mode 0 instead picks one existing group using the fragment's
                         // groupIndex.
                         group = (ItemGroup) com.google.android.ads.mediationtestsuite.utils.l.a().l(com.google.android.ads.mediationtestsuite.utils.f_2.a.values()).a.get(listFragment.groupIndex);
                    }
                    ArrayList<ConfigurationItem> arrayList = group.items;
                    // Rows are rebuilt from scratch each run, so repeated runs never duplicate
                    // entries.
                    listFragment.rows.clear();
                    // arrayList2 is the same list object as rows, so everything added below goes
                    // straight into the fragment's rows.
                    ArrayList arrayList2 = listFragment.rows;
                    com.google.android.ads.mediationtestsuite.utils.logging.d_2 listType = group.type;
                    // An empty group shows a single header chosen by the list type and no rows.
                    if (arrayList.isEmpty()) {
                         List singletonList = Collections.singletonList(new HeaderItem(com.google.android.ads.mediationtestsuite.utils.l.a().m(listType)));
                         arrayList2.addAll(singletonList);
                         ItemsAdapter itemsAdapter = listFragment.adapter;
                         // The filter also runs on the header-only list, so the adapter's filtered
                         // view is refreshed after rows were cleared.
                         new ItemsFilter(itemsAdapter).filter(itemsAdapter.query);
                    } else {
                         // arrayList3 gathers the new sequence in order, with the optional notice
                         // first and then the sections, and it is added to rows with a single
                         // addAll at the end.
                         ArrayList arrayList3 = new ArrayList<>();
                         // The test-device notice leads the list only when every condition holds,
                         // and never in search lists.
                         if (com.google.android.ads.mediationtestsuite.utils.l.a().o()) {
                              Context context = com.google.android.ads.mediationtestsuite.utils.f_2.a();
                              // All three tests must pass. The shared flag must be false, and the
                              // stored TEST_DEVICE preference must not be true, where a missing
                              // key counts as false. The list must also not be a search list.
                              if (!com.google.android.ads.mediationtestsuite.utils.l.d().e && !context.getSharedPreferences("com.google.android.gms.ads.SHARED_PREFS", 0).getBoolean("com.google.android.gms.ads.TEST_DEVICE", false) && listType != com.google.android.ads.mediationtestsuite.utils.logging.d_2.SEARCH) {
                                   arrayList3.add(new TestDeviceNotice());
                              }
                         }
                         ArrayList arrayList4 = new ArrayList<>();
                         ArrayList arrayList5 = new ArrayList<>();
                         ArrayList arrayList6 = new ArrayList<>();
                         // j() takes precedence over i(), so an item for which both return true
                         // lands in the first bucket.
                         for (ConfigurationItem configurationItem : arrayList) {
                              // Each item is turned into a row exactly once before bucketing, so
                              // the buckets hold rows rather than configuration items.
                              ConfigurationRow row = com.google.android.ads.mediationtestsuite.utils.l.a().q(configurationItem);
                              if (configurationItem.j()) {
                                   arrayList4.add(row);
                              } else if (configurationItem.i()) {
                                   arrayList6.add(row);
                              } else {
                                   arrayList5.add(row);
                              }
                         }
                         // Each bucket is sorted on its own, so rows must be Comparable; order is
                         // never mixed across buckets.
                         Collections.sort(arrayList4);
                         Collections.sort(arrayList5);
                         Collections.sort(arrayList6);
                         // All three headers are created on every run, but only buckets that are
                         // not empty place theirs into the list.
                         HeaderItem header4 = new HeaderItem(2131951947);
                         HeaderItem header5 = new HeaderItem(2131951944);
                         HeaderItem header6 = new HeaderItem(2131951952);
                         // Sections appear in a fixed order (j() rows, then the rest, then i()
                         // rows), and an empty bucket adds no header. For example, one j() item
                         // and one i() item give [header4, row, header6, row].
                         if (!arrayList4.isEmpty()) {
                              arrayList3.add(header4);
                              arrayList3.addAll(arrayList4);
                         }
                         if (!arrayList5.isEmpty()) {
                              arrayList3.add(header5);
                              arrayList3.addAll(arrayList5);
                         }
                         if (!arrayList6.isEmpty()) {
                              arrayList3.add(header6);
                              arrayList3.addAll(arrayList6);
                         }
                         // A single addAll keeps the notice, headers and rows in the order built
                         // above.
                         arrayList2.addAll(arrayList3);
                         ItemsAdapter itemsAdapter = listFragment.adapter;
                         // The filter is reapplied with the current query so the new rows honour
                         // any search text already entered.
                         new ItemsFilter(itemsAdapter).filter(itemsAdapter.query);
                    }
                    return;
               case 12:
                    StateTrackingView stateView = (StateTrackingView) target;
                    // The pending marker is cleared before the refresh, so anything the refresh
                    // triggers sees no update outstanding.
                    stateView.pendingUpdate = null;
                    // The view's drawable state is refreshed directly at this point, after the
                    // marker was already cleared.
                    stateView.drawableStateChanged();
                    return;
               case 13:
                    ((Toolbar) target).v();
                    return;
               case 15:
                         ClientRelease release = (ClientRelease) target;
                         // Clients are keyed by the binder, so the same remote client is matched
                         // whichever Messenger instance wraps it.
                         release.service.clients.remove(((Messenger) release.reply.messenger).getBinder());
                         return;
               case 16:
                    // Clears the stored app set ID once it has gone unused for 390 days.
                    appset.AppSetIdStore store = (appset.AppSetIdStore) target;
                    Context context2 = (Context) store.context;
                    // -1 is the default when the key is absent, so a time that was never written
                    // and an explicitly stored -1 are treated alike.
                    long lastUsed = appset.AppSetIdStore.prefs(context2).getLong("app_set_id_last_used_time", -1L);
                    // 33696000000 ms is 390 × 86,400,000 ms, that is 390 days. A stored -1 means
                    // no use was ever recorded, so nothing is cleared.
                    long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1L;
                    if (expiry != -1) {
                         // The comparison is strict, so at exactly lastUsed plus 390 days nothing
                         // is cleared. For example, lastUsed 1,000 gives an expiry of
                         // 33,696,001,000, and the ID is cleared only from 33,696,001,001 ms on.
                         if (System.currentTimeMillis() > expiry) {
                              Context context3 = (Context) store.context;
                              // commit() writes synchronously and reports failure. A failure is
                              // only logged, and the second removal is still attempted.
                              if (!appset.AppSetIdStore.prefs(context3).edit().remove("app_set_id").commit()) {
                                   String valueOf = String.valueOf(context3.getPackageName());
                                   // The length check only chooses between concat and a plain copy
                                   // of the prefix. Both give the message, with the package name
                                   // appended when it is not empty.
                                   String concat = valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App ");
                                   Log.e("AppSet", concat);
                              }
                              // The last-used time is removed from the app_set_id_storage file
                              // opened directly here, not through the prefs() call used for the
                              // ID. Its result is checked on its own, so each failure is logged
                              // separately.
                              if (!context3.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                                   String valueOf2 = String.valueOf(context3.getPackageName());
                                   String concat2 = valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App ");
                                   Log.e("AppSet", concat2);
                              }
                         }
                    }
                    return;
               case 17:
                         // The timeout status is built before the swap, even when no callback
                         // remains, and in that case it is simply discarded.
                         StatusInfo timeout = new StatusInfo(4, "Web view timed out.");
                         // getAndSet(null) makes the timeout and any real result race for a single
                         // callback, so it is invoked at most once.
                         ResultCallback callback = (ResultCallback) ((WebViewSession) target).pendingCallback.getAndSet(null);
                         if (callback != null) {
                              // After the swap the session holds null, so a real result that
                              // arrives later finds no callback to call.
                              callback.onResult(timeout.toResult());
                         }
                         return;
               case 18:
                    ((WebViewTask) target).start();
                    return;
               // Any kind not listed, including negative values, treats target as a Worker.
               default:
                    ((Worker) target).process();
                    return;
          }
     }
}
