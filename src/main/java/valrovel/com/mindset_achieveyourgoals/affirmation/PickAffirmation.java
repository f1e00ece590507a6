/*
 * Shows a tappable list of fixed affirmations for the category chosen by the caller. onCreate sets
 * up edge-to-edge display, gets the activity-scoped ManifestViewModel and puts the toolbar in
 * place as the action bar titled "Tap to add". It builds four fixed lists and keeps only the one
 * picked by the intent's "id" extra as affirmationList, which backs affirmationAdapter. Row clicks
 * go to ItemClickHandler and the action button to ToolbarMenuListener. showToast counts its calls
 * and ends the screen once there are more than eight.
 */
package valrovel.com.mindset_achieveyourgoals.affirmation;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;

import app.lazy.LazyBindingDelegate;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;

import app.ui.listeners.ToolbarMenuListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ItemClickHandler;

import app.binding.ViewBindingFactory;

public final class PickAffirmation extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public final LazyBindingDelegate binding = new LazyBindingDelegate(new ViewBindingFactory(
        12, this
        ));
    public final java.util.ArrayList pendingItems = new java.util.ArrayList();
    /**
     * showToast increments this on every call, and the count persists for the life of this
     * activity instance.
     */
    public int tapCount;
    /**
     * Starts at -1, which is not a valid list position.
     */
    public int selectedIndex = -1;
    public java.util.ArrayList affirmationList;
    public android.widget.ArrayAdapter affirmationAdapter;
    public app.billing.ManifestViewModel manifestViewModel;
    
    public PickAffirmation() {
        super();
    }
    
    /**
     * On calls 1 to 8 only the short message toast appears. On the ninth call and later, tapCount
     * exceeds 8, so a long toast shows and finish() is requested. The short toast with the message
     * still follows, because the method does not return after finish().
     */
    public final void showToast(String message) {
        tapCount++;
        if (tapCount > 8) {
            android.widget.Toast.makeText(getBaseContext(), "let's focus on quality not quantity!", android.widget.Toast.LENGTH_LONG).show();
            finish();
        }
        android.widget.Toast.makeText(getBaseContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }
    
    /**
     * The cast throws ClassCastException if the lazily built binding is of another type.
     */
    public final app.databinding.PickAffirmationBinding getBinding() {
        Object value = binding.getValue();
        { {
                return (app.databinding.PickAffirmationBinding) value;
            }
        }
    }
    
    @java.lang.Override()
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        androidx.constraintlayout.widget.ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Edge-to-edge setup is applied to the root before it becomes the content view.
        app.onboarding3.ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, true, false, 0, 52);
        setContentView(getBinding().root);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory defaultFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider factory = new ViewModelProvider(store, defaultFactory, getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(app.billing.ManifestViewModel.class);
        String name = modelClass.getQualifiedName();
        if (name == null) {
            throw new java.lang.IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels");
        }
        // The key matches ViewModelProvider's default key, so this activity's store returns one
        // shared instance that survives configuration changes.
        manifestViewModel = (app.billing.ManifestViewModel) factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), app.billing.ManifestViewModel.class);
        // The toolbar must become the support action bar before getSupportActionBar can return it;
        // the null check skips the title when no action bar exists.
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Tap to add");
        }
        // A missing extra yields 0, which selects the default list.
        int intExtra = getIntent().getIntExtra("id", 0);
        // All four lists are built on every onCreate although only one is kept: the default and
        // confidence lists hold 11 items, while money and health hold 10.
        java.util.ArrayList defaultGoals = CollectionsKt.arrayListOf(new String[] {
                "I just love my life \u2764", "Everyday in every way I am getting better and better ", "I always ask how can I, rather than why I can't", "My life is really amazing", "Everything is happening for good reason", "I am enjoying my life more than ever", "I am more happier then ever", "Today is going to be the best day of my life", "I am always grateful for everything that life has to offer", "I love myself and others around me", "People enjoy my company a lot"
            });
        java.util.ArrayList moneyGoals = CollectionsKt.arrayListOf(new String[] {
                "Money comes to me easily and effortlessly ", "I am a money magnet", "I am ready to receive the abundance", "I love money", "I deserve to be rich", "I am financially independent", "I am a millionaire", "I receive money everyday", "I just love being rich", "I am surrounded by abundance"
            });
        java.util.ArrayList confidenceGoals = CollectionsKt.arrayListOf(new String[] {
                "I am confident", "Confidence flows through me", "I radiate confidence", "I love the person I am becoming", "I always find a solution", "I deserve all that I want", "I am letting go of people's judgement", "I focus on solution", "I love overcoming obstacles", "I love my self", "I let go of the need to impress others"
            });
        java.util.ArrayList healthGoals = CollectionsKt.arrayListOf(new String[] {
                "I enjoy exercising", "I always find time for myself", "I am so determined to be healthy", "Each workout makes me feel more happier and healthier", "I am energized all the time", "I am getting faster,better and healthier", "I love building healthy habits", "I love eating healthy food", "I keep on going on", "I am living a healthy lifestyle"
            });
        // Maps 1 to moneyGoals, 2 to confidenceGoals and 3 to healthGoals. Any other value, for
        // example 0, 5 or -1, falls through to defaultGoals.
        affirmationList = intExtra != 0 ? (intExtra != 1 ? (intExtra != 2 ? (intExtra == 3 ? healthGoals : defaultGoals) : confidenceGoals) : moneyGoals) : defaultGoals;
        // simple_list_item_1 shows each string in a single-TextView row. The adapter wraps
        // affirmationList itself, so changes to that list show once the adapter is notified.
        affirmationAdapter = new android.widget.ArrayAdapter(this, android.R.layout.simple_list_item_1,
            affirmationList);
        getBinding().affirmationListView.setAdapter(affirmationAdapter);
        // ItemClickHandler receives this activity together with the integer 1; GoalListActivity
        // uses the same class with 0.
        getBinding().affirmationListView.setOnItemClickListener(new ItemClickHandler(1,
            this));
        // ToolbarMenuListener is also used by AchievedGoalsActivity, which passes a different
        // integer.
        getBinding().actionButton.setOnClickListener(new ToolbarMenuListener(11, this));
    }
}
