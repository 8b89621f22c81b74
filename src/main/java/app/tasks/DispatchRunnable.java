/*
 * Runs one of about thirty unrelated actions on a stored target, chosen by an integer kind that is
 * fixed at construction. Each branch of run casts the target to the type its kind expects, so the
 * caller must pair kind and target correctly; a mismatch surfaces as a ClassCastException only
 * when run executes. The actions include cancelling or unposting scheduled work, draining a
 * sequential task queue, starting pending RecyclerView item animations, background and startup
 * handling for an engine of P1 components, fragment and activity steps, pager and slider moves,
 * adding an in-app message window, and channel idle and shutdown handling. The class keeps no
 * state of its own beyond the two final fields; all shared state lives in the targets.
 */
package app.tasks;

import A.L_2;

import C.m_2;

import D2.o_2;

import J1.P6;

import M0.I_2;
import M0.c0_2;

import P1.A_2;
import P1.B_2;
import P1.C0_2;
import P1.H1_2;
import P1.M1;
import P1.O1;
import P1.P0;
import P1.P1_2;
import P1.V_2;
import P1.X_2;
import P1.Z_2;
import P1.b0_2;
import P1.d0_2;
import P1.f1_2;
import P1.g0;
import P1.i1;
import P1.j1_2;
import P1.k0_2;
import P1.k1_2;
import P1.m1_2;
import P1.n0_2;
import P1.n_2;
import P1.p1_2;
import P1.r1_2;
import P1.s1_2;
import P1.x1_2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import b4.B0_2;
import b4.C_2;
import b4.F0_2;
import b4.G_2;
import b4.H0_2;
import b4.I0_2;
import b4.J_2;
import b4.M_2;
import b4.Q0_2;
import b4.S0_2;
import b4.m0_2;

import com.denzcoskun.imageslider.ImageSlider;
import com.calderel.ourjaldhaka.MainActivity;
import com.calderel.ourjaldhaka.RightActivity;

import app.ui.HomeFragment;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import m0.S_2;

import v1.z_2;

// Runs one of several small tasks, chosen by kind, against the target object.
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run: values 0 to 28 each have a case, and any other value falls to the
     * default branch, which expects an H0_2 target.
     */
    public final int kind;
    /**
     * Not checked against kind when stored; each case casts it to its own type, so a wrong type
     * fails only when run executes.
     */
    public final Object target;

    /**
     * General constructor; it checks neither that target is non-null nor that its type fits
     * callType.
     */
    public DispatchRunnable(final Object target, int callType) {
        this.kind = callType;
        this.target = target;
    }

    /**
     * Fixes kind 8, and requireNonNull makes a null argument fail here at construction rather than
     * later in run.
     */
    public DispatchRunnable(final j1_2 measurement) {
        kind = 8;
        this.target = Objects.requireNonNull(measurement);
    }

    /**
     * Fixes kind 7; the boolean only separates this overload from the general one and is not
     * stored.
     */
    public DispatchRunnable(final X_2 uploader, boolean marker) {
        kind = 7;
        this.target = uploader;
    }

    /**
     * Fixes kind 11, and fails at construction on a null controller; the second argument is not
     * stored.
     */
    public DispatchRunnable(final H1_2 controller, final C1.c_2 publicMethodSource) {
        kind = 11;
        this.target = Objects.requireNonNull(controller);
    }

    @Override
    public final void run() {
        // Arrow cases do not fall through, so exactly one branch runs per call.
        switch (this.kind) {
            case 0 -> {
                e3.e_2 scheduledCallback = (e3.e_2) this.target;
                // getAndSet(null) claims the pending completer atomically, and
                // HandlerScheduledFuture.run claims it the same way, so at most one of the two
                // sees it non-null. The handler callback is removed only when this branch wins,
                // which means the task had not yet run.
                if (((HandlerScheduledFuture) scheduledCallback.W)
                        .pending.getAndSet(null) != null) {
                    ((Handler) scheduledCallback.U)
                            .removeCallbacks((HandlerScheduledFuture) scheduledCallback.W);
                }
            }
            case 1 -> {
                try {
                    // If an Error escapes the drain, the state is set back to 1 under the same
                    // lock before the Error is rethrown. Without this, the state would stay at 4,
                    // and every later drainQueue call would return at once without running
                    // anything.
                    drainQueue();
                } catch (Error error) {
                    synchronized (((m_2) this.target).T) {
                        ((m_2) this.target).W = 1;
                    }
                    throw error;
                }
            }
            // true asks for the running task to be interrupted as well as cancelled.
            case 2 -> ((o_2) this.target).cancel(true);
            case 3 -> {
                D.k_2 holder = (D.k_2) this.target;
                // Both references are cleared so the holder no longer keeps those objects alive.
                holder.U = null;
                holder.T = null;
            }
            case 4 -> {
                M0.k_2 fastScroller = (M0.k_2) this.target;
                // State 1 cancels the running animator first, state 2 keeps it as it is, and any
                // other state returns without change. For example, with state 1 and an animated
                // value of 0.6, the animator is cancelled and restarted from 0.6 to 0 over 500 ms,
                // and the state becomes 3.
                int animationState = fastScroller.A;
                ValueAnimator valueAnimator = fastScroller.z;
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fastScroller.A = 3;
                // The animation starts from the current animated value, so there is no jump. The
                // cast assumes the animator holds float values.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
            }
            case 5 -> {
                final RecyclerView recyclerView = (RecyclerView) this.target;
                // Starts the item animator's pending removals, moves, changes and additions in
                // stages. Each later stage is delayed by the durations of the stages it must wait
                // for.
                I_2 itemAnimator = recyclerView.D0;
                if (itemAnimator != null) {
                    M0.h_2 defaultAnimator = (M0.h_2) itemAnimator;
                    ArrayList removals = defaultAnimator.h;
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = defaultAnimator.j;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = defaultAnimator.k;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = defaultAnimator.i;
                    boolean additionsEmpty = additions.isEmpty();
                    // When all four lists are empty nothing is started, but b1 is still reset
                    // below.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        int size = removals.size();
                        int index = 0;
                        long removeDuration = defaultAnimator.d;
                        // Each removal starts now, fading alpha to 0 over duration d, and its
                        // holder is added to q while it runs.
                        while (index < size) {
                            final c0_2 holder = (c0_2) removals.get(index);
                            final View view = holder.a;
                            final ViewPropertyAnimator animate = view.animate();
                            defaultAnimator.q.add(holder);
                            animate.setDuration(removeDuration).alpha(0.0f)
                                    .setListener(new M0.c_2(defaultAnimator, holder, animate, view))
                                    .start();
                            index++;
                        }
                        // The pending list is cleared after its animations start, so the same
                        // holders are not animated twice on a later call.
                        removals.clear();
                        // Moves are copied into a batch, kept in m, and the pending list is
                        // cleared. When there were removals, the batch is posted to start after
                        // the removal duration; otherwise it runs now.
                        if (!movesEmpty) {
                            final ArrayList movesBatch = new ArrayList();
                            movesBatch.addAll(moves);
                            defaultAnimator.m.add(movesBatch);
                            moves.clear();
                            final M0.b_2 mover = new M0.b_2(defaultAnimator, movesBatch, 0);
                            if (!removalsEmpty) {
                                // The first moved item's view only serves as the host for
                                // postOnAnimationDelayed.
                                View movedView = ((M0.g) movesBatch.get(0)).a.a;
                                WeakHashMap viewMap = S_2.a;
                                movedView.postOnAnimationDelayed(mover, removeDuration);
                            } else {
                                mover.run();
                            }
                        }
                        // Changes follow the same pattern as moves. Both wait only for removals,
                        // so moves and changes run side by side.
                        if (!changesEmpty) {
                            final ArrayList changesBatch = new ArrayList();
                            changesBatch.addAll(changes);
                            defaultAnimator.n.add(changesBatch);
                            changes.clear();
                            final M0.b_2 changer = new M0.b_2(defaultAnimator, changesBatch, 1);
                            if (!removalsEmpty) {
                                View changedView = ((M0.f_2) changesBatch.get(0)).a.a;
                                WeakHashMap viewMap = S_2.a;
                                changedView.postOnAnimationDelayed(changer, removeDuration);
                            } else {
                                changer.run();
                            }
                        }
                        // Additions wait for removals and then for the longer of the move and
                        // change durations. Example: with d=120, e=250 and f=200, and removals and
                        // moves pending but no changes, the delay is 120 + max(250, 0) = 370 ms.
                        // With no other pending work, additions run at once.
                        if (!additionsEmpty) {
                            final ArrayList additionsBatch = new ArrayList();
                            additionsBatch.addAll(additions);
                            defaultAnimator.l.add(additionsBatch);
                            additions.clear();
                            final M0.b_2 adder = new M0.b_2(defaultAnimator, additionsBatch, 2);
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                adder.run();
                            } else {
                                View addedView = ((c0_2) additionsBatch.get(0)).a;
                                WeakHashMap viewMap = S_2.a;
                                addedView.postOnAnimationDelayed(adder,
                                        (removalsEmpty ? 0L : removeDuration)
                                                + Math.max(movesEmpty ? 0L : defaultAnimator.e,
                                                changesEmpty ? 0L : defaultAnimator.f));
                            }
                        }
                    }
                }
                // Reset on every path, including when there is no item animator or nothing is
                // pending.
                recyclerView.b1 = false;
            }
            case 6 -> ((StaggeredGridLayoutManager) this.target).A0();
            case 7 -> ((X_2) this.target).a.L();
            case 8 -> {
                // ComponentName(Context, String) pairs the given class name with the context's own
                // package. The result is passed to C on the store.
                final k1_2 preferenceStore =
                        ((j1_2) this.target).c;
                final n0_2 networkRequestManager = (n0_2) preferenceStore.U;
                final Context context = networkRequestManager.T;
                preferenceStore.C(new ComponentName(context,
                        "com.google.android.gms.measurement.AppMeasurementService"));
            }
            case 9 -> {
                // n0_2.l is applied to the component before it is used, the same pattern the later
                // branches follow. A new i1 over the store is then handed to the component's A
                // method.
                final k1_2 taskQueue =
                        ((j1_2) ((D.f_2) this.target).V).c;
                final k0_2 schedulerTask = ((n0_2) taskQueue.U).Z;
                n0_2.l(schedulerTask);
                schedulerTask.A(new i1(taskQueue, 0));
            }
            case 10 -> {
                // Handles a move to the background in a fixed order: log, set a flag in settings,
                // mark the session with X, and unless config.F() is true, pass timestamp U to the
                // session's Z. It then logs timestamp T, possibly posts an f1_2 task, and, when
                // flag N0 is on, schedules a batch upload.
                final p1_2 appLifecycleObserver = (p1_2) this.target;
                final s1_2 session = (s1_2) appLifecycleObserver.V.V;
                session.r();
                final n0_2 engine = (n0_2) session.U;
                final P1.S_2 logger = engine.Y;
                n0_2.l(logger);
                logger.g0.b("Application going to the background");
                final b0_2 settings = engine.X;
                n0_2.h(settings);
                settings.m0.b(true);
                session.r();
                session.X = true;
                final P1.g config = engine.W;
                if (!config.F()) {
                    final long bgTimestamp = appLifecycleObserver.U;
                    final r1_2 outbound =
                            session.Z;
                    outbound.a(false, false, bgTimestamp);
                    outbound.c.c();
                }
                final P1.S_2 uploadQueue = engine.Y;
                n0_2.l(uploadQueue);
                final Long backgroundTs =
                        appLifecycleObserver.T;
                uploadQueue.f0.c(backgroundTs, "Application backgrounded at: timestamp_millis");
                final P0 audienceEngine = engine.f0;
                n0_2.i(audienceEngine);
                audienceEngine.r();
                audienceEngine.s();
                final n0_2 engineRetry = (n0_2) audienceEngine.U;
                final k1_2 prefs = engineRetry.o();
                prefs.r();
                prefs.s();
                boolean shouldBail = false;
                if (prefs.y()) {
                    final M1 chunkUtils = engineRetry.b0;
                    n0_2.h(chunkUtils);
                    // Posting the f1_2 task is skipped only when y() is true and X() is below the
                    // fixed threshold 242600. In every other case the task is posted.
                    if (chunkUtils.X() < 242600) {
                        shouldBail = true;
                    }
                }
                if (!shouldBail) {
                    final k1_2 prefs2 = engineRetry.o();
                    prefs2.r();
                    prefs2.s();
                    final O1 params = prefs2.H(true);
                    prefs2.F(new f1_2(prefs2, params, 2));
                }
                if (config.B(null, B_2.N0)) {
                    final M1 chunkUtils2 = engine.b0;
                    n0_2.h(chunkUtils2);
                    final Context appContext = engine.T;
                    long flushIntervalMs;
                    // When R(package, config.W) is true, the interval is fixed at 1000 ms;
                    // otherwise the configured value E for this package is used.
                    if (chunkUtils2.R(appContext.getPackageName(), config.W)) {
                        flushIntervalMs = 1000;
                    } else {
                        flushIntervalMs = config.y(appContext.getPackageName(),
                                B_2.E);
                    }
                    n0_2.l(uploadQueue);
                    final Long finalIntervalMs =
                            flushIntervalMs;
                    uploadQueue.h0.c(finalIntervalMs, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    // n0_2.e is applied to n0 before v schedules the upload with the chosen
                    // interval.
                    n0_2.e(engine.n0);
                    engine.n0.v(flushIntervalMs);
                }
            }
            case 11 -> {
                // Builds the controller's components in a fixed order. Each one is constructed
                // with the scheduler and has t() called on it before it is stored. The branch then
                // checks the counters k0 and l0, sets f0, prunes stale trigger URIs when c0() is
                // true, stamps a start time if none is set, and finishes with L().
                final H1_2 scheduler = (H1_2) this.target;
                scheduler.k().r();
                scheduler.d0 = new d0_2(scheduler);
                final n_2 batchProcessor
                        = new n_2(scheduler);
                batchProcessor.t();
                scheduler.V = batchProcessor;
                final P1.g flushInterval = scheduler.d0();
                final g0 diskQueue = scheduler.T;
                z_2.g(diskQueue);
                // The flush interval's X takes the disk queue only after z_2.g has been applied to
                // that queue.
                flushInterval.X = diskQueue;
                final m1_2 chunkScheduler = new m1_2(scheduler);
                chunkScheduler.t();
                scheduler.b0 = chunkScheduler;
                final P1.c_2 chunkAccumulator
                        = new P1.c_2(scheduler);
                chunkAccumulator.t();
                scheduler.Y = chunkAccumulator;
                final V_2 uploadWorker = new V_2(scheduler, 1);
                uploadWorker.t();
                scheduler.a0 = uploadWorker;
                final x1_2 flushTask = new x1_2(scheduler);
                flushTask.t();
                scheduler.X = flushTask;
                scheduler.W = new X_2(scheduler);
                // A mismatch between k0 and l0 is only logged; initialization still completes and
                // f0 is still set.
                if (scheduler.k0 != scheduler.l0) {
                    scheduler.f().Z.d("Not all upload components initialized", scheduler.k0, scheduler.l0);
                }
                scheduler.f0.set(true);
                P1.S_2 logger = scheduler.f();
                logger.h0.b("UploadController is now fully initialized");
                scheduler.k().r();
                final n_2 idleMonitor = scheduler.V;
                H1_2.S(idleMonitor);
                idleMonitor.B();
                final n_2 retryManager = scheduler.V;
                H1_2.S(retryManager);
                retryManager.r();
                retryManager.s();
                final boolean hasConnectivity = retryManager.c0();
                if (hasConnectivity) {
                    final A_2 batchInterval = B_2.v0;
                    // A value of 0 turns the pruning off. The delete query below reads the same
                    // value again for its bound.
                    final long retryIntervalMs = (Long) batchInterval.a(null);
                    if (retryIntervalMs != 0) {
                        final SQLiteDatabase queueDb = retryManager.i0();
                        final n0_2 networkRequestManager =
                                (n0_2) retryManager.U;
                        networkRequestManager.d0.getClass();
                        // abs() removes rows whose timestamps are too far from now on either side.
                        // Example: with a bound of 3600000 and now at 10000000, rows below 6400000
                        // or above 13600000 are deleted. The cast makes the string argument
                        // compare as a number.
                        final int rowsDeleted = queueDb.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()),
                                        String.valueOf(batchInterval.a(null))});
                        if (rowsDeleted > 0) {
                            final P1.S_2 logger2 = networkRequestManager.Y;
                            n0_2.l(logger2);
                            logger2.h0.c(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The time is stamped only while the stored value is 0, so an earlier start time
                // is kept.
                if (scheduler.b0.b0.a() == 0) {
                    final Z_2 startupTimer = scheduler.b0.b0;
                    scheduler.g().getClass();
                    startupTimer.b(System.currentTimeMillis());
                }
                scheduler.L();
            }
            case 12 -> {
                final P1_2 updateCallback
                        = ((P1_2) this.target);
                final n0_2 networkRequestManager = (n0_2) updateCallback.b;
                n0_2.e(networkRequestManager.n0);
                // The B_2.D value is read as a Long and passed to n0's v, after n0_2.e has been
                // applied to n0.
                final Long retryDelay = (Long) B_2.D.a(null);
                networkRequestManager.n0.v(retryDelay);
            }
            case 13 -> {
                final n0_2 targetEngine = (n0_2) this.target;
                final M1 chunkUtils3 = targetEngine.b0;
                n0_2.h(chunkUtils3);
                chunkUtils3.r();
                // When M() is 1, any existing f0 is stopped with c(), and a new thread then runs
                // C0_2 with code 3. Otherwise the call is only logged as not eligible.
                if (chunkUtils3.M() == 1) {
                    final P0 listenerRegistry = targetEngine.f0;
                    n0_2.i(listenerRegistry);
                    listenerRegistry.r();
                    final P1.o_2 dispatchThread = listenerRegistry.f0;
                    if (dispatchThread != null) {
                        dispatchThread.c();
                    }
                    n0_2.i(listenerRegistry);
                    final C0_2 listenerTask = new C0_2(listenerRegistry, 3);
                    new Thread(listenerTask).start();
                } else {
                    final P1.S_2 retryLogger = targetEngine.Y;
                    n0_2.l(retryLogger);
                    retryLogger.c0.b("registerTrigger called but app not eligible");
                }
            }
            case 14 -> {
                final MainActivity host = (MainActivity) this.target;
                final androidx.fragment.app.V_2 fm = host.r();
                fm.getClass();
                // Builds a transaction on the fragment manager returned by r(), passes it a new
                // HomeFragment through g, and ends it with d(false).
                final androidx.fragment.app.a_2 tx = new androidx.fragment.app.a_2(fm);
                tx.g(new HomeFragment());
                tx.d(false);
            }
            case 15 -> {
                try {
                    // Blocks the running thread for 2000 ms. If the sleep is interrupted, the
                    // stack trace is printed and the activity is finished anyway.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ((RightActivity) this.target).finish();
            }
            case 16 -> {
                final Exception e = (Exception) this.target;
                // Wraps the stored exception as unchecked, since run() cannot throw checked
                // exceptions.
                throw new RuntimeException(e);
            }
            case 17 -> {
                final ViewPager host = (ViewPager) this.target;
                // Sets the scroll state to 0, which is ViewPager's idle state, and then calls p().
                host.setScrollState(0);
                host.p();
            }
            case 18 -> {
                final ImageSlider carousel = (ImageSlider) this.target;
                // a0 wraps to 0 once it reaches b0_3, and the pager is sent to a0 before a0 is
                // incremented. With b0_3 = 3, successive calls show slides 0, 1, 2, 0 and so on.
                if (carousel.a0 == carousel.b0_3) {
                    carousel.a0 = 0;
                }
                final ViewPager pager = carousel.T;
                if (pager == null) {
                    R4.e_2.j();
                    throw null;
                }
                final int slideIndex = carousel.a0++;
                // q0 is cleared before the u call, which moves to the slide with the arguments 0,
                // true and false.
                pager.q0 = false;
                pager.u(slideIndex, 0, true, false);
            }
            case 19 -> {
                final Z2.c_2 showTask =
                        (Z2.c_2) this.target;
                // Adds the incoming message's view as a window only when the previous message's
                // view is not shown and the host activity is neither finishing nor destroyed.
                // controller.a is updated only when the window is added.
                final b3.h_2 controller = showTask.X.Y;
                final C3.e_2 activeOld =
                        controller.a;
                boolean activeShown;
                if (activeOld == null) {
                    activeShown = false;
                } else {
                    activeShown = activeOld.f().isShown();
                }
                final C3.e_2 incoming =
                        showTask.U;
                if (activeShown) {
                    b3.d_2.d("Fiam already active. Cannot show new Fiam.");
                } else {
                    final Activity host = showTask.V;
                    if (host.isFinishing() || host.isDestroyed()) {
                        b3.d_2.d("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    } else {
                        final b3.j_2 position =
                                incoming.b();
                        final int winWidth = position.g;
                        final int winHeight = position.h;
                        // Width and height come from position g and h and flags from e, with a
                        // translucent pixel format and the attached-dialog window type.
                        final WindowManager.LayoutParams wm = new WindowManager.LayoutParams(winWidth, winHeight, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, position.e, PixelFormat.TRANSLUCENT);
                        final Rect insets = b3.h_2.a(host);
                        // Only top-anchored windows are pushed down by the top
                        // inset.
                        if ((position.f & Gravity.TOP) == Gravity.TOP) {
                            wm.y = insets.top;
                        }
                        // The window dims what lies behind it by 0.3 and uses no window animation.
                        wm.dimAmount = 0.3f;
                        wm.gravity = position.f;
                        wm.windowAnimations = 0;
                        final WindowManager windowManager = (WindowManager) host.getSystemService(Context.WINDOW_SERVICE);
                        windowManager.addView(incoming.f(), wm);
                        // The insets are read again after the view is added, and only logged.
                        final Rect applied = b3.h_2.a(host);
                        b3.d_2.c("Inset (top, bottom)", applied.top, applied.bottom);
                        b3.d_2.c("Inset (left, right)", applied.left, applied.right);
                        if (incoming instanceof c3.a_2) {
                            final B3.c_2 dismissCallback = new B3.c_2(incoming, 29);
                            View.OnTouchListener touchHandler;
                            // A MATCH_PARENT width uses b3.o_2. Any other width uses b3.g,
                            // which is also given the layout params and window manager.
                            if (position.g.intValue() == ViewGroup.LayoutParams.MATCH_PARENT) {
                                touchHandler = new b3.o_2(incoming.c(),
                                        dismissCallback);
                            } else {
                                touchHandler = new b3.g(incoming.c(),
                                        dismissCallback, wm, windowManager, incoming);
                            }
                            incoming.c().setOnTouchListener(touchHandler);
                        }
                        controller.a = incoming;
                    }
                }
                // This step runs whether or not the window was added above. It places the view one
                // measured height above its resting position, fully transparent. Example: a height
                // of 200 gives translationY -200, with a 1 ms duration and a Q0.o_2 listener.
                if (incoming.b().j) {
                    final Z2.e_2 fiamDisplay = showTask.X;
                    final b3.c_2 fragmentHost = fiamDisplay.b0;
                    final View messageView = incoming.f();
                    fragmentHost.getClass();
                    messageView.setAlpha(0.0f);
                    messageView.measure(-2, -2);
                    final Point fromPt = new Point(0, messageView.getMeasuredHeight() * -1);
                    final ViewPropertyAnimator animator = messageView.animate().translationX(fromPt.x).translationY(fromPt.y).setDuration(1);
                    final Application hostContext = fiamDisplay.a0;
                    animator.setListener(new Q0.o_2(1, messageView, hostContext));
                }
            }
            case 20 -> {
                Object pendingValue;
                // Taking the pending value and resetting it to the sentinel k under lock a means
                // each stored value is taken once. A value set afterwards starts a fresh pending
                // value. i is called outside the lock.
                synchronized (((androidx.lifecycle.z_2) this.target).a) {
                    pendingValue = ((androidx.lifecycle.z_2) this.target).f;
                    ((androidx.lifecycle.z_2) this.target).f = androidx.lifecycle.z_2.k;
                }
                ((androidx.lifecycle.z_2) this.target).i(pendingValue);
            }
            case 21 -> {
                final c4.i_2 task = (c4.i_2) this.target;
                // Every Throwable from this block, including one rethrown by the inner catch, is
                // passed to task.m rather than propagated.
                try {
                    j4.c_2.c();
                    j4.a_2 startupDetector;
                    try {
                        startupDetector = j4.c_2.a;
                        startupDetector.getClass();
                        final S0_2 timer = task.a;
                        if (!timer.e()) {
                            // Only when e() is false is 2 added to f0 and a() called.
                            timer.f0 += 2;
                            timer.a();
                        }
                    } catch (Throwable t) {
                        try {
                            j4.c_2.a.getClass();
                        } catch (Throwable suppressed) {
                            // A failure while reading j4.c_2.a in the handler is attached to the
                            // original Throwable as suppressed, so the first cause is the one
                            // rethrown.
                            t.addSuppressed(suppressed);
                        }
                        throw t;
                    }
                    startupDetector.getClass();
                } catch (Throwable t) {
                    task.m(t);
                }
            }
            case 22 -> ((G_2) this.target).a.i();
            case 23 -> ((M_2) this.target).T.i();
            case 24 -> {
                final C_2 unbindCtl =
                        (C_2) this.target;
                // q and r are cleared before b is called on the old r, so anything that b triggers
                // sees no current value on the owner.
                final m0_2 owner =
                        (m0_2) unbindCtl.U;
                final Q0_2 subchannel = owner.r;
                owner.q = null;
                owner.r = null;
                // The old r is closed through b with status m, carrying the address-change
                // description.
                subchannel.b(a4.n0_2.m.h("InternalSubchannel closed transport due to address change"));
            }
            case 25 -> ((I0_2) ((s1.j_2) this.target).a).i();
            case 26 -> {
                final I0_2 client =
                        (I0_2) this.target;
                // Runs only when x is set: l(true), clearing E through h(null), logging, and
                // moving r_3 to IDLE. Afterwards, if C or E is in the set held by Y, i() is called
                // once and the loop ends.
                if (client.x != null) {
                    client.l(true);
                    Object[] candidates = new Object[2];
                    final J_2 delayedTransport = client.E;
                    delayedTransport.h(null);
                    client.N.i(2, "Entering IDLE state");
                    client.r_3.c(a4.n_2.IDLE);
                    candidates[0] = client.C;
                    candidates[1] = delayedTransport;
                    final L_2 keepAliveSet = client.Y;
                    keepAliveSet.getClass();
                    for (int i = 0; i < 2; ++i) {
                        final Object key = candidates[i];
                        if (((Set) keepAliveSet.U).contains(key)) {
                            client.i();
                            return;
                        }
                    }
                }
            }
            case 27 -> {
                final I0_2 m0Impl = ((B0_2) this.target).b;
                m0Impl.m.d();
                // m.d() always runs, and v.j() runs only when w is true.
                if (m0Impl.w) {
                    m0Impl.v.j();
                }
            }
            case 28 -> ((F0_2) this.target).d.i();
            default -> {
                // The C_2 task (code 15) carrying status f0 goes to the channel's executor k
                // instead of running on this thread.
                final m0_2 mainChannel = ((H0_2) this.target).i;
                final a4.n0_2 eofStatus = I0_2.f0;
                mainChannel.getClass();
                final C_2 eofTask =
                        new C_2(15, mainChannel, eofStatus);
                mainChannel.k.execute(eofTask);
            }
        }
    }

    // Runs queued tasks until the queue is empty, then restores the thread's interrupt flag if it was set.
    public void drainQueue() {
        // The first pass through the lock returns at once if the state is already 4, because
        // another drain is running. Otherwise it increments X and sets the state to 4, so only one
        // drain works the queue at a time.
        boolean hasSetRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable task;
                synchronized (((m_2) target).T) {
                    if (!hasSetRunning) {
                        if (((m_2) target).W == 4) {
                            return;
                        }
                        ((m_2) target).X += 1L;
                        ((m_2) target).W = 4;
                        hasSetRunning = true;
                    }
                    // Tasks are polled under the lock. An empty poll sets the state back to 1 in
                    // the same locked step, so a task added later will find no drain running and
                    // start a new one.
                    task = (Runnable) ((m_2) target).T.poll();
                    if (task == null) {
                        ((m_2) target).W = 1;
                        return;
                    }
                }
                // Thread.interrupted() also clears the flag, so each task starts uninterrupted.
                // The flag's earlier state is remembered and restored in the finally block.
                interrupted |= Thread.interrupted();

                try {
                    // Each task runs outside the lock so other threads can keep adding to the
                    // queue. A RuntimeException is logged and the drain goes on, while an Error
                    // ends it.
                    task.run();
                } catch (RuntimeException e) {
                    P6.c("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {

            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
