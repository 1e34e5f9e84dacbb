package unnamed;

import kotlin.reflect.KClass;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmasterpaid.R;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

/**
 * Hosts the camera preview and barcode analysis. stopped starts true, so the first onResume with a
 * provider binds both use cases.
 */
public class CameraPreviewFragment extends Fragment {
	public static final int INITIAL_FLAG = 0;
	public LifecycleAwareBinder camera;
	public AnalysisUseCase imageAnalysis;
	public PreviewUseCase preview;
	public CameraSelection useCaseGroup;
	public CameraBinder cameraProvider;
	public Size analysisSize;
	public Size previewSize;
	public QrScannerBinding binding;
	public Analyzer analyzer;
	public boolean stopped;
	public boolean tintEnabled;
	public boolean analysisBound;

	public CameraPreviewFragment() {
		super();
		this.stopped = true;
	}

	/**
	 * Replaces the analysis use case and analyzer. Returns without binding when there is no
	 * provider or no activity.
	 */
	public final void bindAnalysis() {
		final CameraBinder cameraProvider = this.cameraProvider;
		if (cameraProvider == null) {
			return;
		}
		final AnalysisUseCase imageAnalysis = this.imageAnalysis;
		if (imageAnalysis != null) {
			// The old use case is unbound first, so at most one analysis use case is bound.
			cameraProvider.unbind(imageAnalysis);
			this.imageAnalysis = null;
		}
		final Analyzer analyzer = this.analyzer;
		// The previous analyzer is shut down only while the fragment is not stopped.
		if (analyzer != null && !this.stopped) {
			analyzer.stop();
			this.analyzer = null;
		}
		final FragmentActivity activity = this.getActivity();
		if (activity == null) {
			return;
		}
		final LifecycleAwareBinder camera = this.camera;
		if (camera != null) {
			final CameraStatus cameraStatus = (CameraStatus) camera.controller.cameraInfo.liveData.getSource().getValue();
		}
		this.analyzer = new Analyzer(activity);
		this.analyzer.callback = new ScanCallback(24, this, activity, false);
		final AnalysisConfigBuilder builder = new AnalysisConfigBuilder(12);
		((OptionStore) builder.externalMutableConfig).insertOption(AnalysisConfig.OPTION_IMAGE_MODE, 0);
		// A target resolution is set only when chooseOutputSize found one; otherwise the builder's
		// own default applies.
		if (this.analysisSize != null) {
			((OptionStore) builder.externalMutableConfig).insertOption(OutputOptions.OPTION_TARGET_RESOLUTION, this.analysisSize);
		}
		final AnalysisConfig config = new AnalysisConfig(OptionsSnapshot.from((OptionStore) builder.externalMutableConfig));
		ConfigValidator.check(config);
		final AnalysisUseCase analysis = new AnalysisUseCase(config);
		this.imageAnalysis = analysis;
		this.analysisBound = true;
		final Executor executor = CameraLogger.mainExecutor(activity);
		final AnalyzerAdapter frameAnalyzer = new AnalyzerAdapter(this, activity);
		// The analyzer is swapped under the use case's lock. notifyActive runs only when no
		// analyzer was set before, not on a replacement.
		synchronized (analysis.analyzerLock) {
			analysis.frameProcessor.setAnalyzer(executor, new AnalyzerAdapter(4, frameAnalyzer));
			if (analysis.activeAnalyzer == null) {
				analysis.notifyActive();
			}
			analysis.activeAnalyzer = frameAnalyzer;
		}
		// Uses the same camera selection as the preview, bound to this fragment's lifecycle.
		this.cameraProvider.bindToLifecycle(this, this.useCaseGroup, this.imageAnalysis);
	}

	/**
	 * Replaces the preview use case and stores the returned camera, which is then used for the
	 * flash check.
	 */
	public final void bindPreview() {
		final FragmentActivity activity = this.getActivity();
		if (activity == null) {
			return;
		}
		if (this.cameraProvider == null) {
			return;
		}
		final PreviewUseCase preview = this.preview;
		if (preview != null) {
			this.cameraProvider.unbind(preview);
			this.preview = null;
		}
		final PreviewConfigBuilder builder = new PreviewConfigBuilder(2);
		final OptionStore options = builder.externalMutableConfig;
		if (this.previewSize != null) {
			options.insertOption(OutputOptions.OPTION_TARGET_RESOLUTION, this.previewSize);
		}
		final PreviewOptions config = new PreviewOptions(OptionsSnapshot.from(options));
		ConfigValidator.check(config);
		final PreviewUseCase newPreview = new PreviewUseCase(config);
		newPreview.surfaceExecutor = PreviewUseCase.DEFAULT_EXECUTOR;
		this.preview = newPreview;
		newPreview.setSurfaceProvider(((PreviewView) this.binding.previewView).getSurfaceProvider());
		this.camera = this.cameraProvider.bindToLifecycle(this, this.useCaseGroup, this.preview);
		// The light button is shown (0 = VISIBLE) only when the camera has a flash unit. Otherwise
		// it is hidden (8 = GONE).
		if (this.camera.controller.cameraInfo.liveData.hasFlashUnit()) {
			((ImageView) this.binding.actionLight).setVisibility(0);
			final ImageView actionLight = (ImageView) this.binding.actionLight;
			if (this.tintEnabled) {
				actionLight.setColorFilter(ThemeColors.resolve(activity, android.R.attr.colorPrimary, -65536), PorterDuff.Mode.SRC_IN);
			}
			else {
				// -1 is opaque white as an ARGB int.
				actionLight.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
			}
			((ImageView) this.binding.actionLight).setOnClickListener(new SettingsActionClickListener(this, 11, activity));
			return;
		}
		((ImageView) this.binding.actionLight).setVisibility(8);
	}

	/**
	 * Picks a back-camera SurfaceTexture output size by area. If none passes the limit, the last
	 * size checked is returned. Returns null with no activity, no back camera, an access error, or
	 * fewer than two sizes.
	 */
	public final Size chooseOutputSize(final boolean b) {
		final FragmentActivity activity = this.getActivity();
		Size to = null;
		if (activity == null) {
			return null;
		}
		final CameraManager cameraManager = (CameraManager)activity.getSystemService("camera");
		// Looks for the first back-facing camera
		CameraCharacteristics cameraCharacteristics = null;
		try {
			for (final String s : cameraManager.getCameraIdList()) {
				final CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(s);
				final Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
				if (facing != null && facing.equals(1)) {
					cameraCharacteristics = characteristics;
					break;
				}
			}
		}
		catch (final CameraAccessException e) {
			// An access error is treated like finding no back camera, so the result is null.
			cameraCharacteristics = null;
		}
		StreamConfigurationMap streamConfigurationMap;
		Size[] array;
		if (cameraCharacteristics == null
				|| (streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)) == null
				|| (array = streamConfigurationMap.getOutputSizes(SurfaceTexture.class)) == null || array.length <= 0) {
			array = null;
		}
		// A single reported size is never used; the result stays null.
		if (array != null && array.length >= 2) {
			if (!b) {
				final int length = array.length;
				for (int i = 0; i < length; i++) {
					to = array[i];
					// first size below 3840 x 2160 pixels
					if (8294400 > to.getWidth() * to.getHeight()) {
						return to;
					}
				}
			}
			else {
				// Without a WindowManager the loop is skipped and null is returned.
				final WindowManager windowManager = (WindowManager)activity.getApplication().getSystemService("window");
				if (windowManager != null) {
					final Display defaultDisplay = windowManager.getDefaultDisplay();
					final Point point = new Point();
					defaultDisplay.getRealSize(point);
					final int length2 = array.length;
					for (int n2 = 0; n2 < length2; n2++) {
						to = array[n2];
						// first size below a quarter of the screen area
						if (point.x * point.y * 0.25 > to.getWidth() * to.getHeight()) {
							return to;
						}
					}
				}
			}
		}
		return to;
	}

	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
		final View view = this.getLayoutInflater().inflate(R.layout.frg_qr_scanner, null, false);
		// missingId always holds the ID being looked up, so the failure below names the first view
		// that is absent.
		int missingId = R.id.action_light;
		final ImageView actionLight = (ImageView) ViewLookup.find(view, R.id.action_light);
		if (actionLight != null) {
			missingId = R.id.badge;
			final TextView badge = (TextView) ViewLookup.find(view, R.id.badge);
			if (badge != null) {
				missingId = R.id.download;
				if ((ImageView) ViewLookup.find(view, R.id.download) != null) {
					missingId = R.id.download_group;
					final RelativeLayout downloadGroup = (RelativeLayout) ViewLookup.find(view, R.id.download_group);
					if (downloadGroup != null) {
						missingId = R.id.graphic_overlay;
						final GraphicOverlay graphicOverlay = (GraphicOverlay) ViewLookup.find(view, R.id.graphic_overlay);
						if (graphicOverlay != null) {
							missingId = R.id.new_version;
							final TextView newVersion = (TextView) ViewLookup.find(view, R.id.new_version);
							if (newVersion != null) {
								missingId = R.id.preview_view;
								final PreviewView previewView = (PreviewView) ViewLookup.find(view, R.id.preview_view);
								if (previewView != null) {
									this.binding = new QrScannerBinding((ConstraintLayout) view, actionLight, badge, downloadGroup,
											graphicOverlay, newVersion, previewView);
									final LinkedHashSet set = new LinkedHashSet();
									// Uses the same facing value 1 as the camera search in
									// chooseOutputSize.
									set.add(new LensFacingFilter(1));
									this.useCaseGroup = new CameraSelection(set);
									// Sizes are computed once per view creation. A null size
									// leaves resolution unset when binding.
									this.analysisSize = this.chooseOutputSize(false);
									this.previewSize = this.chooseOutputSize(true);
									final Activity activity = this.getActivity();
									if (activity != null) {
										final Application application = activity.getApplication();
										// The factory is created lazily once and then shared by
										// every later call.
										if (AppViewModelFactory.instance == null) {
											AppViewModelFactory.instance = new AppViewModelFactory(application);
										}
										final AppViewModelFactory factory = AppViewModelFactory.instance;
										final ModelStore viewModelStore = this.getViewModelStore();
										final ModelExtras creationExtras = this.getDefaultViewModelCreationExtras();
										final ModelProvider provider = new ModelProvider(viewModelStore, factory, creationExtras);
										final KClass modelClass = ClassRefs.of(ScannerViewModel.class);
										final String qualifiedName = modelClass.qualifiedName();
										if (qualifiedName == null) {
											Checks.raise("Local and anonymous classes can not be ViewModels");
											return null;
										}
										final ScannerViewModel scannerViewModel = (ScannerViewModel) provider.get(modelClass,
												"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
										// Provider setup runs only once per view model. Recreated
										// views reuse its liveData.
										if (scannerViewModel.liveData == null) {
											scannerViewModel.liveData = new LiveDataHolder();
											final Application app = scannerViewModel.application;
											final CameraBinder binder = CameraBinder.instance;
											PendingResult providerFuture;
											// The binder lock ensures only one provider future is
											// ever created. Later callers reuse the stored one.
											synchronized (binder.lock) {
												providerFuture = binder.providerFuture;
												if (providerFuture == null) {
													final CameraSetup setup = new CameraSetup(app);
													providerFuture = FutureBuilder.create(new InitTask(binder, 10, setup));
													binder.providerFuture = providerFuture;
												}
											}
											final AppFunction appFunction = new AppFunction(2, app);
											final AnalyzerAdapter mapper = new AnalyzerAdapter(14, appFunction);
											final DirectExecutor directExecutor = ExecutorSupply.direct();
											final ChainedFuture future = FutureChains.transform(providerFuture, new AsyncFunctionAdapter(mapper), directExecutor);
											final TaskRunnable listener = new TaskRunnable(scannerViewModel, 20, future);
											// The transform runs on the direct executor, while the
											// listener runs on the main thread.
											future.addListener(listener, CameraLogger.mainExecutor(scannerViewModel.application));
										}
										// The observer is tied to the view lifecycle, so it is
										// removed when this view is destroyed.
										scannerViewModel.liveData.observe(this.getViewLifecycleOwner(), new ResultObserver(2, this));
									}
									((RelativeLayout) this.binding.downloadGroup).setOnClickListener(new ClickListenerAdapter(17, this));
									if (BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_QR_RC_TIPS")) {
										final View badgeView = (TextView) this.binding.badge;
										final Animation animation = AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_out);
										// Repeat mode 2 (REVERSE) with count -1 (INFINITE) makes
										// the badge fade out and back in every 700 ms. Each
										// display raises its view count.
										animation.setRepeatMode(2);
										animation.setRepeatCount(-1);
										animation.setInterpolator(new AccelerateDecelerateInterpolator());
										animation.setDuration(700L);
										badgeView.startAnimation(animation);
										BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_QR_RC_TIPS");
									}
									else {
										((TextView) this.binding.badge).setVisibility(8);
										((TextView) this.binding.newVersion).setVisibility(8);
									}
									return (ConstraintLayout) this.binding.root;
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a required view lookup returned null.
		Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
		return null;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		final Analyzer analyzer = this.analyzer;
		// stopped is set only when a running analyzer was shut down here.
		if (analyzer != null && !this.stopped) {
			analyzer.stop();
			this.stopped = true;
		}
		final CameraBinder cameraProvider = this.cameraProvider;
		if (cameraProvider != null) {
			cameraProvider.unbindAll();
		}
		// With the provider cleared, onResume and both bind methods return early until it is
		// assigned again.
		this.cameraProvider = null;
		this.camera = null;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Binding happens only while stopped, so a resume while already running leaves the use
		// cases alone.
		if (this.stopped) {
			final CameraBinder cameraProvider = this.cameraProvider;
			if (cameraProvider == null) {
				return;
			}
			// Any leftover use cases are unbound before the preview and then the analysis are
			// bound again.
			cameraProvider.unbindAll();
			try {
				this.bindPreview();
				this.bindAnalysis();
				// If either bind throws, stopped stays true and the next resume retries. Only an
				// ActivityBarcodeScanner host is told of the error.
				this.stopped = false;
			}
			catch (final Exception ex) {
				if (this.getContext() instanceof ActivityBarcodeScanner) {
					((ActivityBarcodeScanner)this.getContext()).onCameraError();
				}
			}
		}
	}
}
