/*
 * Animates a sprite on an Android image view as a small state machine. setStateConfig stores
 * per-state frame sets, durations, repeat ranges, weights, move directions and flip flags.
 * setState turns the current state into three things: a frame animator fed by Glide loads, a
 * movement or fall animator, and a delayed handler runnable. Position is kept as touchX plus
 * touchY, where touchY is counted up from the container's bottom edge, and notifyPosition converts
 * it to a top coordinate for the callback. Touches move the sprite into GRAB and drag it; on
 * release it climbs at a side edge or falls. init supplies the container size and registers the
 * screen receiver, and onDetachedFromWindow unregisters it.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.animation.ValueAnimator;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnimatedCatView extends AppCompatImageView {
    public final long idleDuration = 5000L;
    /**
     * Delay in milliseconds before grabTimeoutRunnable runs after GRAB is entered; the GRAB case
     * uses this instead of a computed duration.
     */
    public final long longIdleDuration = 10000L;
    /**
     * Edge length preloadState passes to Glide's override and preload; requestOptions uses the
     * same 256.
     */
    public final int imageSize = 256;
    /**
     * Distance from either side wall within which releasing a grab starts a climb instead of a
     * fall.
     */
    public final float edgeThreshold = 50.0F;
    /**
     * Left offset of the sprite inside the container; kept within 0..containerWidth - catWidth by
     * the touch and bounds clamps.
     */
    public float touchX;
    /**
     * Height of the sprite's bottom above the container's bottom edge, so 0 means standing on the
     * floor.
     */
    public float touchY;
    /**
     * Set by init and updateBounds and used in every clamp and coordinate conversion.
     */
    public int containerWidth;
    public int containerHeight;
    /**
     * Sprite size subtracted in the clamps and in the bottom-to-top conversion.
     */
    public int catWidth;
    public int catHeight;
    /**
     * True only between a touch-down that entered GRAB and the matching up or cancel; move events
     * are ignored while it is false.
     */
    public boolean isGrabbing;
    /**
     * Finger offset from the sprite's left and top edges at touch-down, so dragging keeps the
     * sprite where the finger took hold instead of jumping.
     */
    public float grabOffsetX;
    public float grabOffsetY;
    /**
     * Stays -1 until setDefaultFallbackResource; setState loads it when the current state yields
     * no frames.
     */
    public int defaultFallbackResource = -1;
    /**
     * Starts as SLEEP; setState writes it even when it is disabled or invisible and starts
     * nothing.
     */
    @org.jetbrains.annotations.NotNull()
    public AnimationState animationState = AnimationState.SLEEP;

    /**
     * Index of the frame set chosen for SLEEP or PLAY; -1 means none was chosen, and
     * getCurrentFrameData then yields no frames for those states.
     */
    public int sequenceIndex = -1;
    /**
     * Reset to -1 by setState before a new frame animator starts.
     */
    public int currentFrame = -1;
    /**
     * Drawn in setState from the state's min..max range; it multiplies the timed duration and sets
     * the frame animator's repeats.
     */
    public int repeatCount = 1;
    @org.jetbrains.annotations.NotNull()
    public final Handler frameHandler = new Handler(Looper.getMainLooper());
    @org.jetbrains.annotations.Nullable()
    public ValueAnimator repeatValueAnimator;
    @org.jetbrains.annotations.NotNull()
    public MoveDirection moveDirection = MoveDirection.NONE;
    public boolean isFlipped;
    @org.jetbrains.annotations.Nullable()
    public ValueAnimator moveAnimator;
    /**
     * Reset to 0 each time a new walk, play or climb animator is built.
     */
    public long animationStartTime;
    /**
     * True from init until the first setState; while true, ground states do not snap touchY to the
     * floor.
     */
    public boolean isFirstLayout = true;
    @org.jetbrains.annotations.Nullable()
    public PositionUpdateCallback onPositionChanged;
    @org.jetbrains.annotations.Nullable()
    public ValueAnimator fallValueAnimator;
    public float fallSpeed;
    public final float gravity = 9.8F;
    public final float maxFallDistance = 100.0F;
    public final float walkSpeed = 2.8F;
    public final float climbSpeed = 1.4F;
    @org.jetbrains.annotations.NotNull()
    public final kotlin.random.Random.Default randomGenerator = kotlin.random.Random.Default;
    /**
     * Gate read by handleTouch, setState and onVisibilityChanged; while false nothing new starts.
     */
    public boolean isEnabled = true;
    @org.jetbrains.annotations.NotNull()
    public final LinkedHashMap frameResourceIds = new LinkedHashMap<>();
    @org.jetbrains.annotations.NotNull()
    public final LinkedHashMap frameDurations = new LinkedHashMap<>();
    @org.jetbrains.annotations.NotNull()
    public final LinkedHashMap minRepeatCounts = new LinkedHashMap<>();
    /**
     * Holds each state's maximum repeat count; minRepeatCounts holds the minimum.
     */
    @org.jetbrains.annotations.NotNull()
    public final LinkedHashMap repeatCounts = new LinkedHashMap<>();
    /**
     * Weights in 1..100 used by pickWeightedState; states with no entry weigh defaultProbability.
     */
    @org.jetbrains.annotations.NotNull()
    public final LinkedHashMap stateProbabilities = new LinkedHashMap<>();
    /**
     * Written only for PLAY, as given, and SLEEP, as all NONE.
     */
    @org.jetbrains.annotations.NotNull()
    public final LinkedHashMap moveDirections = new LinkedHashMap<>();
    @org.jetbrains.annotations.NotNull()
    public final LinkedHashMap flipHorizontally = new LinkedHashMap<>();
    public final int defaultFrameDuration = 200;
    public final int defaultMinRepeat = 1;
    public final int defaultMaxRepeat = 1;
    public final int defaultProbability = 50;
    public final int defaultMaxProbability = 100;
    /**
     * setState posts grabTimeoutRunnable, playEndRunnable, landEndRunnable or sleepEndRunnable on
     * frameHandler; cancelAnimations removes all four.
     */
    public final StateRunnable grabTimeoutRunnable = new StateRunnable(this, 0);
    public final StateRunnable playEndRunnable = new StateRunnable(this, 1);
    public final StateRunnable landEndRunnable = new StateRunnable(this, 2);
    public final StateRunnable sleepEndRunnable = new StateRunnable(this, 3);
    @org.jetbrains.annotations.NotNull()
    public final BatteryReceiver screenReceiver = new BatteryReceiver(8, this);
    /**
     * Makes sure unregisterReceiver is called only after a registration, and only once per
     * registration.
     */
    private boolean receiverRegistered;
    @org.jetbrains.annotations.NotNull()
    public final RequestOptions requestOptions;

    public AnimatedCatView(Context context, int variant) {
        super(context, null, 0);
        // Every Glide load in this view applies these options: disk caching of the decoded
        // resource, fit-center scaling, a 256 by 256 target, and as fallback the value
        // defaultFallbackResource holds during construction.
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .override(256, 256)
                .fallback(defaultFallbackResource);
    }

    /**
     * Returns the frame resource IDs and durations of the current state,
     * or null if the state has no frames.
     */
    private ValuePair getCurrentFrameData() {
        // Ordinals 0 and 3, the SLEEP and PLAY cases in setState's switch, take the set at
        // sequenceIndex; every other ordinal takes the first set.
        int ordinal = animationState.ordinal();
        LinkedHashMap resourceMap = frameResourceIds;
        List resourceIds = EmptyLists.EMPTY;
        List found;
        if (ordinal != 0 && ordinal != 3) {
            List sets = (List) resourceMap.get(animationState);
            if (sets != null) {
                found = (List) CollectionUtils.firstOrNull(sets);
                if (found != null) {
                    resourceIds = found;
                }
            }
        } else if (sequenceIndex >= 0) {
            List sets = (List) resourceMap.get(animationState);
            if (sets != null) {
                found = (List) CollectionUtils.getOrNull(sequenceIndex, sets);
                if (found != null) {
                    resourceIds = found;
                }
            }
        }
        // Durations are picked the same way. A missing duration list or set gives each ID
        // defaultFrameDuration, so three IDs become [200, 200, 200].
        int ordinal1 = animationState.ordinal();
        LinkedHashMap durationMap = frameDurations;
        int defaultDuration = this.defaultFrameDuration;
        int i = 0;
        List durations;
        ArrayList filled;
        if (ordinal1 != 0 && ordinal1 != 3) {
            List sets = (List) durationMap.get(animationState);
            if (sets == null || (durations = (List) CollectionUtils.firstOrNull(sets)) == null) {
                int size = resourceIds.size();
                filled = new ArrayList<>(size);
                for (; i < size; i++) {
                    filled.add(Integer.valueOf(defaultDuration));
                }
                durations = filled;
            }
        } else if (sequenceIndex >= 0) {
            List sets = (List) durationMap.get(animationState);
            if (sets == null || (durations = (List) CollectionUtils.getOrNull(sequenceIndex, sets)) == null) {
                int size = resourceIds.size();
                filled = new ArrayList<>(size);
                for (; i < size; i++) {
                    filled.add(Integer.valueOf(defaultDuration));
                }
                durations = filled;
            }
        } else {
            int size = resourceIds.size();
            filled = new ArrayList<>(size);
            for (; i < size; i++) {
                filled.add(Integer.valueOf(defaultDuration));
            }
            durations = filled;
        }
        // An empty ID list returns null, and this includes SLEEP or PLAY with sequenceIndex -1;
        // setState then shows defaultFallbackResource.
        if (!((Collection) resourceIds).isEmpty()) {
            return new ValuePair(resourceIds, durations);
        }
        return null;
    }

    /**
     * Calls setStateConfig with NONE directions and no flipping for every sequence;
     * bit 0x20 of the mask selects the default probability.
     */
    public static void setStateConfigWithDefaults(AnimatedCatView view, AnimationState state, List resourceIds, List durations, int minRepeat, int maxRepeat, int probability, int mask) {
        int stateProbability = (mask & 0x20) != 0 ? view.defaultProbability : probability;
        int size = resourceIds.size();
        ArrayList directions = new ArrayList<>(size);
        int j = 0;
        // One NONE direction and one false flag per set keep both lists the same size as
        // resourceIds, as setStateConfig requires; a PLAY state set up this way never moves.
        for (int i = 0; i < size; i++) {
            directions.add(MoveDirection.NONE);
        }
        int size1 = resourceIds.size();
        ArrayList flips = new ArrayList<>(size1);
        for (; j < size1; j++) {
            flips.add(Boolean.FALSE);
        }
        view.setStateConfig(state, resourceIds, durations, minRepeat, maxRepeat, stateProbability, directions, flips);
    }

    /**
     * Handles touch events for grabbing, dropping, and climbing.
     */
    public final void handleTouch(MotionEvent event) {
        // Touches are ignored unless the view is enabled and VISIBLE (0).
        if (isEnabled && getVisibility() == 0) {
            int action = event.getAction();
            AnimationState grab = AnimationState.GRAB;
            // Per MotionEvent, action 0 is down, 1 up, 2 move and 3 cancel; up and cancel share
            // the release branch below.
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        if (this.animationState == grab && isGrabbing) {
                            // Keeps the grab offset. With containerHeight 1000, catHeight 256,
                            // rawY 600 and grabOffsetY 40, touchY = 1000 - 600 - 256 + 40 = 184,
                            // so the top lands at 1000 - 184 - 256 = 560, which is rawY -
                            // grabOffsetY.
                            touchX = event.getRawX() - grabOffsetX;
                            touchY = containerHeight - event.getRawY() - catHeight + grabOffsetY;
                            // Clamps both axes so the dragged sprite stays fully inside the
                            // container.
                            touchX = Math.max(0.0F, Math.min(touchX, (float) containerWidth - catWidth));
                            touchY = Math.max(0.0F, Math.min(touchY, (float) containerHeight - catHeight));
                            notifyPosition();
                            return;
                        }
                        return;
                    }
                    if (action != 3) {
                        return;
                    }
                }
                // A release outside an active grab changes nothing.
                if (this.animationState == grab && isGrabbing) {
                    isGrabbing = false;
                    float x = touchX;
                    float threshold = this.edgeThreshold;
                    // With containerWidth 1080 and catWidth 256, x ≤ 50 climbs left, x ≥ 1080 -
                    // 256 - 50 = 774 climbs right, and anything between falls.
                    if (x <= threshold) {
                        setState(AnimationState.CLIMB_LEFT);
                        return;
                    }
                    if (x >= containerWidth - catWidth - threshold) {
                        setState(AnimationState.CLIMB_RIGHT);
                        return;
                    }
                    setState(AnimationState.FALL);
                    return;
                }
            } else {
                // A new grab can start from any state except GRAB and LAND, so a landing cannot be
                // interrupted.
                AnimationState current = this.animationState;
                if (current != grab && current != AnimationState.LAND) {
                    // Offsets are measured from the sprite's top-left corner, which means
                    // converting the bottom-based touchY to a top coordinate first.
                    grabOffsetX = event.getRawX() - touchX;
                    grabOffsetY = event.getRawY() - (containerHeight - touchY - catHeight);
                    isGrabbing = true;
                    setState(grab);
                }
            }
        }
    }

    /**
     * Preloads the images for a given animation state.
     *
     * @param state The AnimationState to preload images for.
     */
    public final void preloadState(AnimationState state) {
        // Does nothing for a state with no sets. Each set uses its own flip flag, taken by index,
        // and defaults to false when the flag list is missing or shorter.
        List sets = (List) frameResourceIds.get(state);
        if (sets != null) {
            Iterator iterator = ((Iterable) sets).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object o = iterator.next();
                // Index counts sets, including empty ones, so it stays aligned with the flip list
                // and the log messages.
                int next = index + 1;
                List ids = (List) o;
                if (ids.isEmpty()) {
                    AppLog.log("AnimatedCatView", "No resources to preload for state " + state + ", set " + index);
                } else {
                    List flags = (List) flipHorizontally.get(state);
                    Boolean flag;
                    boolean flip;
                    if (flags != null && (flag = (Boolean) CollectionUtils.getOrNull(index, flags)) != null) {
                        flip = flag;
                    } else {
                        flip = false;
                    }
                    for (Number number : (List<Number>) ids) {
                        int resourceId = number.intValue();
                        BaseRequestOptions options = Glide.with(this).load(resourceId).apply(requestOptions);
                        int size = this.imageSize;
                        RequestBuilder builder = (RequestBuilder) options.override(size, size);
                        if (flip) {
                            builder.transform(new HorizontalFlipTransformation());
                        }
                        builder.preload(size, size);
                    }
                }
                index = next;
            }
        }
    }

    /**
     * Выбирает следующее состояние среди SLEEP, WALK_LEFT, WALK_RIGHT и PLAY с учётом их вероятностей.
     */
    public final void chooseNextState() {
        setState(pickWeightedState(CollectionUtils.listOf(new AnimationState[]{AnimationState.SLEEP, AnimationState.WALK_LEFT, AnimationState.WALK_RIGHT, AnimationState.PLAY})));
    }

    /**
     * Выбирает состояние из списка на основе взвешенных вероятностей.
     * Если сумма весов не положительна, выбирает состояние равновероятно.
     *
     * @param availableStates Список доступных состояний.
     * @return Выбранное состояние.
     */
    public final AnimationState pickWeightedState(List availableStates) {
        // First pass sums each state's weight, using defaultProbability 50 for unconfigured
        // states; weight ends the loop holding that default for the second pass.
        Iterator iterator = ((Iterable) availableStates).iterator();
        int position = 0;
        int totalWeight = 0;
        int weight;
        LinkedHashMap probabilities;
        while (true) {
            boolean hasNext = iterator.hasNext();
            weight = this.defaultProbability;
            probabilities = this.stateProbabilities;
            if (!hasNext) {
                break;
            }
            Integer stored = (Integer) probabilities.get((AnimationState) iterator.next());
            if (stored != null) {
                weight = stored;
            }
            totalWeight += weight;
        }
        // Reached when the sum is zero or less, for example an empty list; a non-empty list then
        // gets a uniform pick.
        if (totalWeight <= 0) {
            Collection collection = (Collection) availableStates;
            if (!collection.isEmpty()) {
                Iterable iterable = (Iterable) collection;
                int size = collection.size();
                int index = kotlin.random.Random.Default.nextInt(size);
                boolean isList = iterable instanceof List;
                Object o;
                if (isList) {
                    o = ((List) iterable).get(index);
                } else {
                    kotlin.jvm.functions.Function1 indexError = i -> { throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i + "."); };
                    if (!isList) {
                        if (index < 0) {
                            indexError.invoke(index);
                            throw null;
                        }
                        Iterator iterator1 = iterable.iterator();
                        while (iterator1.hasNext()) {
                            o = iterator1.next();
                            int nextPosition = position + 1;
                            if (index == position) {
                                return (AnimationState) o;
                            }
                            position = nextPosition;
                        }
                        indexError.invoke(index);
                        throw null;
                    }
                    List list = (List) iterable;
                    if (index < 0 || index >= list.size()) {
                        indexError.invoke(index);
                        throw null;
                    }
                    o = list.get(index);
                }
                return (AnimationState) o;
            }
            // An empty list ends here at Failures.noSuchElement.
            Failures.noSuchElement("Collection is empty.");
            return null;
        }
        // The roll in [0, total) walks the cumulative weights. With SLEEP 50, WALK_LEFT 20,
        // WALK_RIGHT 20, PLAY 10 and roll 65, SLEEP's 50 is passed (65 becomes 15), and 15 < 20
        // selects WALK_LEFT.
        int roll = kotlin.random.Random.Default.nextInt(totalWeight);
        for (AnimationState state : (List<AnimationState>) availableStates) {
            Integer stored = (Integer) probabilities.get(state);
            int stateWeight;
            if (stored != null) {
                stateWeight = stored;
            } else {
                stateWeight = weight;
            }
            if (roll < stateWeight) {
                return state;
            }
            roll -= stateWeight;
        }
        // Fallback for the case where the loop finds no state whose weight covers the roll.
        return (AnimationState) kotlin.collections.CollectionsKt.last(availableStates);
    }

    /**
     * Sets the animation configuration for a state.
     *
     * @param state The AnimationState to configure (SLEEP, PLAY, WALK_LEFT, etc.).
     * @param frameResourceIds List of frame resource IDs for each animation sequence.
     * @param frameDurations List of frame durations (in milliseconds) for each sequence.
     * @param minRepeat Minimum number of repetitions for the sequence.
     * @param maxRepeat Maximum number of repetitions for the sequence.
     * @param stateProbability Probability weight for choosing this state (1-100).
     * @param moveDirections List of movement directions for PLAY state sequences (NONE for SLEEP).
     * @param flipHorizontally List of flags to flip images horizontally for each sequence.
     */
    public final void setStateConfig(AnimationState state, List frameResourceIds, List frameDurations, int minRepeat, int maxRepeat, int stateProbability, List moveDirections, List flipHorizontally) {
        // Checks run in this order: ID and duration set counts, PLAY direction count, SLEEP
        // directions all NONE, flip flag count, per-set ID versus duration counts, then
        // probability. Nothing is stored until every check has passed.
        if (frameResourceIds.size() == frameDurations.size()) {
            AnimationState play = AnimationState.PLAY;
            if (state == play && frameResourceIds.size() != moveDirections.size()) {
                Failures.illegalArgument("For PLAY state, moveDirections size must match resource ID sets size");
                return;
            }
            MoveDirection none = MoveDirection.NONE;
            AnimationState sleep = AnimationState.SLEEP;
            if (state == sleep) {
                Iterable iterable = (Iterable) moveDirections;
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (MoveDirection direction : (Iterable<MoveDirection>) iterable) {
                        if (direction == none) {
                            continue;
                        }
                        Failures.illegalArgument("For SLEEP state, moveDirections must all be NONE");
                        return;
                    }
                }
            }
            if (frameResourceIds.size() == flipHorizontally.size()) {
                int i = 0;
                int index = 0;
                for (Object o : frameResourceIds) {
                    int next = index + 1;
                    List ids = (List) o;
                    // Each set must hold exactly one duration per ID. An empty set is allowed but
                    // logged, and when chosen it yields the fallback image.
                    if (ids.size() == ((List) frameDurations.get(index)).size()) {
                        if (ids.isEmpty()) {
                            AppLog.log("AnimatedCatView", "Empty resource ID set for state " + state + ", index " + index);
                        }
                        index = next;
                        continue;
                    }
                    Failures.illegalArgument("For each set, number of IDs must match number of durations");
                    return;
                }
                // The weight must lie within 1..100 inclusive; 0 or 101 throws
                // IllegalArgumentException.
                if (1 > stateProbability || stateProbability >= 101) {
                    throw new IllegalArgumentException("Probability for state " + state
                            + " must be between 1 and 100, got " + stateProbability);
                }
                // The caller's lists are put into the maps as they are, not copied.
                this.frameResourceIds.put(state, frameResourceIds);
                this.frameDurations.put(state, frameDurations);
                minRepeatCounts.put(state, minRepeat);
                repeatCounts.put(state, maxRepeat);
                stateProbabilities.put(state, stateProbability);
                // setState reads directions only for PLAY; SLEEP gets an all-NONE list of matching
                // size, and other states get no entry.
                Map directionMap = this.moveDirections;
                if (state == play) {
                    directionMap.put(state, moveDirections);
                } else if (state == sleep) {
                    int size = frameResourceIds.size();
                    ArrayList filled = new ArrayList<>(size);
                    for (; i < size; i++) {
                        filled.add(none);
                    }
                    directionMap.put(state, filled);
                }
                this.flipHorizontally.put(state, flipHorizontally);
                return;
            }
            Failures.illegalArgument("flipHorizontally size must match resource ID sets size");
            return;
        }
        Failures.illegalArgument("Resource ID sets and duration sets must match in size");
    }

    /**
     * Возвращает текущий установленный ID ресурса по умолчанию.
     */
    public final int getDefaultFallbackResource() {
        return defaultFallbackResource;
    }

    /**
     * Initialize CatView with container dimensions and initial position.
     */
    public final void init(int containerWidth, float initialX, int containerHeight) {
        // touchY 0 puts the sprite on the floor, and isFirstLayout true makes the next setState
        // only report the position.
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        touchX = initialX;
        touchY = 0.0F;
        isFirstLayout = true;
        // The receiver listens for the screen turning on and off.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        // This registration is paired with unregisterReceiver in onDetachedFromWindow.
        // Unregistering is skipped when the receiver is not currently registered.
        ContextCompat.registerReceiver(getContext(), screenReceiver, filter, 4);
        receiverRegistered = true;
        // Adds a global layout listener of kind 0 to this view's tree.
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));
        // Reports the starting position right away, before any state has run.
        notifyPosition();
    }

    /**
     * Отменяет все анимации и кадры.
     */
    public final void cancelAnimations() {
        // Stops the frame, move and fall animators and drops their references, so the next
        // setState builds new ones.
        ValueAnimator repeatAnimator = this.repeatValueAnimator;
        if (repeatAnimator != null) {
            repeatAnimator.cancel();
        }
        this.repeatValueAnimator = null;
        ValueAnimator move = this.moveAnimator;
        if (move != null) {
            move.cancel();
        }
        this.moveAnimator = null;
        ValueAnimator animator = fallValueAnimator;
        if (animator != null) {
            animator.cancel();
        }
        fallValueAnimator = null;
        // Removes all four pending runnables so none of them fires for a state that has already
        // been replaced.
        StateRunnable grabRunnable = grabTimeoutRunnable;
        Handler handler = this.frameHandler;
        handler.removeCallbacks(grabRunnable);
        handler.removeCallbacks(playEndRunnable);
        handler.removeCallbacks(landEndRunnable);
        handler.removeCallbacks(sleepEndRunnable);
        // Clears Glide's request for this view, which stops a pending frame load into it.
        RequestManager manager = Glide.with(this);
        manager.clear(this);
    }

    /**
     * Устанавливает состояние анимации и запускает соответствующие таймеры и анимации.
     */
    public final void setState(AnimationState state) {
        // When disabled or not VISIBLE, only the state is recorded (at the end), so
        // onVisibilityChanged can restart it later.
        if (isEnabled && getVisibility() == 0) {
            this.animationState = state;
            // Everything from the previous state is cancelled before sequence, direction and flip
            // are reset.
            cancelAnimations();
            sequenceIndex = -1;
            MoveDirection none = MoveDirection.NONE;
            moveDirection = none;
            isFlipped = false;
            AnimationState[] groundStates = new AnimationState[4];
            AnimationState sleep = AnimationState.SLEEP;
            groundStates[0] = sleep;
            AnimationState play = AnimationState.PLAY;
            groundStates[1] = play;
            AnimationState walkLeft = groundStates[2] = AnimationState.WALK_LEFT;
            AnimationState walkRight = groundStates[3] = AnimationState.WALK_RIGHT;
            // Ground states snap touchY to the floor. On the first setState after init the
            // position is only reported, and isFirstLayout is then cleared.
            if (CollectionUtils.listOf(groundStates).contains(state) && !isFirstLayout) {
                touchY = 0.0F;
                notifyPosition();
            } else if (isFirstLayout) {
                notifyPosition();
            }
            isFirstLayout = false;
            // The repeat count is drawn uniformly in [min, max], so min 2 and max 4 give 2, 3 or
            // 4; Kotlin's nextInt(from, until) throws when max is below min.
            Integer minRepeat = (Integer) minRepeatCounts.get(state);
            int min = minRepeat != null ? minRepeat.intValue() : defaultMinRepeat;
            Integer maxRepeat = (Integer) repeatCounts.get(state);
            int maxExclusive = (maxRepeat != null ? maxRepeat.intValue() : defaultMaxRepeat) + 1;
            kotlin.random.Random random = kotlin.random.Random.Default;
            this.repeatCount = random.nextInt(min, maxExclusive);
            // SLEEP and PLAY draw a random set index and take that set's flip flag, and PLAY also
            // takes the set's direction; other states use the first flag.
            boolean usesSequence = CollectionUtils.listOf(new AnimationState[]{play, sleep}).contains(state);
            LinkedHashMap flips = this.flipHorizontally;
            LinkedHashMap resources = frameResourceIds;
            if (usesSequence) {
                List sets = (List) resources.get(state);
                int size;
                if (sets != null) {
                    size = sets.size();
                } else {
                    size = 0;
                }
                // -1 when the state has no sets, which getCurrentFrameData treats as having no
                // frames.
                sequenceIndex = size > 0 ? random.nextInt(size) : -1;
                if (state == play) {
                    List directions = (List) moveDirections.get(play);
                    MoveDirection direction;
                    if (directions == null || (direction = (MoveDirection) CollectionUtils.getOrNull(sequenceIndex, directions)) == null) {
                        direction = none;
                    }
                    moveDirection = direction;
                }
                List flipList = (List) flips.get(state);
                Boolean flag;
                boolean flip;
                if (flipList != null && (flag = (Boolean) CollectionUtils.getOrNull(sequenceIndex, flipList)) != null) {
                    flip = flag;
                } else {
                    flip = false;
                }
                isFlipped = flip;
            } else {
                List flipList = (List) flips.get(state);
                Boolean flag;
                boolean flip;
                if (flipList != null && (flag = (Boolean) CollectionUtils.firstOrNull(flipList)) != null) {
                    flip = flag;
                } else {
                    flip = false;
                }
                isFlipped = flip;
            }
            AnimationState[] timedStates = new AnimationState[3];
            timedStates[0] = sleep;
            timedStates[1] = play;
            AnimationState land = AnimationState.LAND;
            timedStates[2] = land;
            long duration;
            // A timed state runs one full cycle times repeatCount: durations [200, 200, 300] with
            // repeatCount 3 give 700 × 3 = 2100 ms. With no durations, the first set's size times
            // 200 is used, or 200 when there is no set.
            if (CollectionUtils.listOf(timedStates).contains(state)) {
                int repeats = this.repeatCount;
                int ordinal = state.ordinal();
                LinkedHashMap durationMap = frameDurations;
                List durations = EmptyLists.EMPTY;
                List found;
                // Set selection matches getCurrentFrameData: ordinals 0 and 3 use sequenceIndex,
                // the others use the first set.
                if (ordinal != 0 && ordinal != 3) {
                    List sets = (List) durationMap.get(state);
                    if (sets != null) {
                        found = (List) CollectionUtils.firstOrNull(sets);
                        if (found != null) {
                            durations = found;
                        }
                    }
                } else if (sequenceIndex >= 0) {
                    List sets = (List) durationMap.get(state);
                    if (sets != null) {
                        found = (List) CollectionUtils.getOrNull(sequenceIndex, sets);
                        if (found != null) {
                            durations = found;
                        }
                    }
                }
                long cycleDuration;
                if (!((Collection) durations).isEmpty()) {
                    int total = 0;
                    for (Number number : (List<Number>) durations) {
                        total += number.intValue();
                    }
                    cycleDuration = total;
                } else {
                    List sets = (List) resources.get(state);
                    List first;
                    int size;
                    if (sets != null && (first = (List) CollectionUtils.firstOrNull(sets)) != null) {
                        size = first.size();
                    } else {
                        size = 1;
                    }
                    cycleDuration = size * defaultFrameDuration;
                }
                duration = cycleDuration * repeats;
            } else {
                // Other states get idleDuration here; only the timed cases below post a runnable
                // using duration.
                duration = idleDuration;
            }
            boolean enabled = isEnabled;
            AnimationState climbLeft = AnimationState.CLIMB_LEFT;
            if (enabled && getVisibility() == 0) {
                // With no frames, the fallback image is shown. SLEEP, PLAY and LAND then go
                // straight to a weighted next state and skip their timers, while other states
                // continue to their movement setup.
                ValuePair currentFrameData = getCurrentFrameData();
                RequestOptions options = requestOptions;
                if (currentFrameData == null) {
                    Glide.with(this).load(defaultFallbackResource).apply(options).into(this);
                    if (CollectionUtils.listOf(new AnimationState[]{sleep, play, land}).contains(this.animationState)) {
                        chooseNextState();
                        return;
                    }
                } else {
                    List ids = (List) currentFrameData.first;
                    List durations = (List) currentFrameData.second;
                    if (ids.isEmpty()) {
                        Glide.with(this).load(defaultFallbackResource).apply(options).into(this);
                        if (CollectionUtils.listOf(new AnimationState[]{sleep, play, land}).contains(this.animationState)) {
                            chooseNextState();
                            return;
                        }
                    } else {
                        currentFrame = -1;
                        Iterable iterable = (Iterable) durations;
                        int total = 0;
                        for (Number number : (Iterable<Number>) iterable) {
                            total += number.intValue();
                        }
                        long totalDuration = total;
                        // A zero total skips the frame animator, but the movement and timers below
                        // still start.
                        if (totalDuration <= 0L) {
                            AppLog.log("AnimatedCatView", "Animation for state " + this.animationState + " has no duration.");
                        } else {
                            // Moving and grabbed states loop the cycle forever (-1 is
                            // ValueAnimator.INFINITE). Timed states repeat repeatCount - 1 times
                            // after the first run, so repeatCount 3 plays three cycles, matching
                            // the timer length above.
                            boolean loops = CollectionUtils.listOf(new AnimationState[]{walkLeft, walkRight, climbLeft, AnimationState.CLIMB_RIGHT, AnimationState.FALL, AnimationState.GRAB})
                                    .contains(this.animationState);
                            // ofInt(0, 1) only supplies timing; FrameUpdateListener receives the
                            // cycle length, the durations and the IDs.
                            ValueAnimator animator = ValueAnimator.ofInt(0, 1);
                            animator.setDuration(totalDuration);
                            animator.setRepeatCount(loops ? -1 : Math.max(0, this.repeatCount - 1));
                            animator.setInterpolator(new LinearInterpolator());
                            animator.addUpdateListener(new FrameUpdateListener(totalDuration, durations, this, ids));
                            repeatValueAnimator = animator;
                            animator.start();
                        }
                    }
                }
            }
            // Cases follow the ordinal: 0 is the sleep timer, 1 and 2 walking, 3 play, 4 and 5
            // climbing, 6 the grab timeout, 7 the fall and 8 the land timer.
            int ordinal = state.ordinal();
            float walk = walkSpeed;
            Handler handler = this.frameHandler;
            switch (ordinal) {
                case 0:
                    {
                        handler.postDelayed(sleepEndRunnable, duration);
                        return;
                    }
                case 1:
                case 2:
                    if (isEnabled && getVisibility() == 0) {
                        ValueAnimator move = this.moveAnimator;
                        if (move != null) {
                            move.cancel();
                        }
                        animationStartTime = 0L;
                        int sign = this.animationState == walkLeft ? -1 : 1;
                        // Speed is walkSpeed × 60 = 168, with sign -1 for WALK_LEFT. The
                        // one-second animator repeats forever and walking posts no timer, so the
                        // walk lasts until a later setState cancels it.
                        float speed = walk * 60.0F;
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        animator.setRepeatCount(-1);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(1000L);
                        animator.addUpdateListener(new HorizontalMoveListener(this, sign, speed, 1));
                        animator.start();
                        this.moveAnimator = animator;
                    }
                    break;
                case 3:
                    {
                        // PLAY moves only when its chosen sequence has a direction other than
                        // NONE; the play timer is posted either way.
                        if (moveDirection != none && isEnabled && getVisibility() == 0 && moveDirection != none) {
                            ValueAnimator move = this.moveAnimator;
                            if (move != null) {
                                move.cancel();
                            }
                            animationStartTime = 0L;
                            int sign = moveDirection == MoveDirection.LEFT ? -1 : 1;
                            float speed = walk * 60.0F;
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                            animator.setRepeatCount(-1);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.setDuration(1000L);
                            animator.addUpdateListener(new HorizontalMoveListener(this, sign, speed, 0));
                            animator.start();
                            this.moveAnimator = animator;
                        }
                        handler.postDelayed(playEndRunnable, duration);
                        return;
                    }
                case 4:
                case 5:
                    if (isEnabled && getVisibility() == 0) {
                        ValueAnimator move = this.moveAnimator;
                        if (move != null) {
                            move.cancel();
                        }
                        animationStartTime = 0L;
                        // Climbing first pins the sprite to its wall, 0 or containerWidth -
                        // catWidth, then moves it vertically with climbSpeed × 60 = 84.
                        touchX = this.animationState == climbLeft ? 0.0F : (float) containerWidth - catWidth;
                        float speed = climbSpeed * 60.0F;
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        animator.setRepeatCount(-1);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(1000L);
                        animator.addUpdateListener(new VerticalMoveListener(this, speed, 0));
                        animator.start();
                        this.moveAnimator = animator;
                        return;
                    }
                    break;
                case 6:
                    {
                        // GRAB ends after longIdleDuration (10 s) through grabTimeoutRunnable,
                        // unless a release changes the state first and so cancels it.
                        handler.postDelayed(grabTimeoutRunnable, longIdleDuration);
                        return;
                    }
                case 7:
                    if (isEnabled && getVisibility() == 0) {
                        // The fall starts from the current touchY with fallSpeed reset to 500 and
                        // lasts a fixed 2 s; AnimatorEndListener is attached for its end.
                        fallSpeed = 500.0F;
                        float startY = touchY;
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        animator.setDuration(2000L);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.addUpdateListener(new VerticalMoveListener(this, startY, 1));
                        animator.addListener(new AnimatorEndListener(1, this));
                        animator.start();
                        fallValueAnimator = animator;
                        return;
                    }
                    break;
                case 8:
                    {
                        handler.postDelayed(landEndRunnable, duration);
                        return;
                    }
                // Any ordinal outside 0..8 throws.
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            return;
        }
        // Reached only when disabled or invisible, so the state is kept for a later restart.
        this.animationState = state;
    }

    /**
     * Converts the bottom-based touchY to a top coordinate: containerHeight 1000, catHeight 256
     * and touchY 0 give 744. invalidate runs even without a callback.
     */
    public final void notifyPosition() {
        PositionUpdateCallback callback = onPositionChanged;
        if (callback != null) {
            callback.onPositionUpdate(touchX, containerHeight - touchY - catHeight);
        }
        invalidate();
    }

    /**
     * Updates container dimensions and adjusts cat position.
     */
    public final void updateBounds(int newWidth, int newHeight) {
        containerWidth = newWidth;
        containerHeight = newHeight;
        // Adds a layout listener of kind 1 each time the bounds change.
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 1));
        // Clamps x into the new width: width 800, catWidth 256 and touchX 700 become 544.
        touchX = Math.max(0.0F, Math.min(touchX, (float) containerWidth - catWidth));
        // After the first layout, ground states snap to the floor; other states, or a call before
        // the first layout, are clamped into the new height.
        if (CollectionUtils.listOf(new AnimationState[]{AnimationState.SLEEP, AnimationState.PLAY, AnimationState.WALK_LEFT, AnimationState.WALK_RIGHT}).contains(animationState) && !isFirstLayout) {
            touchY = 0.0F;
        } else {
            touchY = Math.max(0.0F, Math.min(touchY, (float) containerHeight - catHeight));
        }
        notifyPosition();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops all animators and runnables and ends any active grab, so a later touch-up changes
        // nothing.
        cancelAnimations();
        isGrabbing = false;
        RequestManager manager = Glide.with(this);
        manager.clear(this);
        // Unregisters only after init has registered, and resets the flag so a second detach skips
        // it.
        if (receiverRegistered) {
            getContext().unregisterReceiver(screenReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // VISIBLE restarts the stored state, drawing new repeats and a new sequence, but only
        // while attached and enabled; any other visibility stops the animations and keeps
        // animationState for later.
        if (visibility == 0) {
            if (isAttachedToWindow() && isEnabled) {
                setState(animationState);
            }
            return;
        }
        cancelAnimations();
    }

    /**
     * Задает ресурсный ID для изображения по умолчанию,
     * которое будет отображаться, если анимация не найдена или содержит пустые ID.
     */
    public final void setDefaultFallbackResource(int resId) {
        this.defaultFallbackResource = resId;
    }

    /**
     * Passing null stops position reports; notifyPosition still invalidates.
     */
    public final void setPositionUpdateCallback(PositionUpdateCallback callback) {
        onPositionChanged = callback;
    }
}
