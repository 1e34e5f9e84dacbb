/*
 * Shows a live back-camera preview and feeds its frames to a scanning analyzer through CameraX,
 * with a flash toggle and a tips badge around it. onCreateView checks the layout, builds the
 * binding and the back-lens selector, and picks the preview and analysis sizes. It also gets a
 * ScannerViewModel that starts the ProcessCameraProvider lookup once and observes its LiveData.
 * onResume binds the preview and then the analysis whenever stopped is set. onDestroyView stops
 * the analyzer, unbinds every use case and clears cameraProvider and camera. Every bind step
 * returns early while cameraProvider is null.
 */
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

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.obvania.buttonmasterpaid.R;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraPreviewFragment extends Fragment {
	public static final int INITIAL_FLAG = 0;
	public Camera camera;
	public ImageAnalysis imageAnalysis;
	public Preview preview;
	public CameraSelector useCaseGroup;
	public ProcessCameraProvider cameraProvider;
	public Size analysisSize;
	public Size previewSize;
	public QrScannerBinding binding;
	public Analyzer analyzer;
	/**
	 * True while the use cases need rebinding. onResume rebinds only then, and clears it only
	 * after both binds succeed.
	 */
	public boolean stopped;
	public boolean tintEnabled;
	public boolean analysisBound;

	/**
	 * stopped starts true so the first onResume that finds a provider binds the camera.
	 */
	public CameraPreviewFragment() {
		super();
		this.stopped = true;
	}

	/**
	 * Replaces the analysis use case. Any earlier ImageAnalysis is unbound from the provider
	 * first, so two analyzers never receive frames at once.
	 */
	public final void bindAnalysis() {
		final ProcessCameraProvider cameraProvider = this.cameraProvider;
		if (cameraProvider == null) {
			return;
		}
		final ImageAnalysis imageAnalysis = this.imageAnalysis;
		if (imageAnalysis != null) {
			cameraProvider.unbind(imageAnalysis);
			this.imageAnalysis = null;
		}
		final Analyzer analyzer = this.analyzer;
		// Any previous analyzer is shut down before it is replaced.
		if (analyzer != null) {
			analyzer.stop();
			this.analyzer = null;
		}
		final FragmentActivity activity = this.getActivity();
		if (activity == null) {
			return;
		}
		final Camera camera = this.camera;
		if (camera != null) {
			final CameraState cameraStatus = camera.getCameraInfo().getCameraState().getValue();
		}
		// The new Analyzer gets a ScanCallback tied to this fragment and activity before any frame
		// can arrive.
		this.analyzer = new Analyzer(activity);
		this.analyzer.callback = new ScanCallback(24, this, activity, false);
		final ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
		// Strategy 0 is CameraX's keep-only-latest mode, so frames are dropped instead of queued
		// while the analyzer is busy.
		builder.setBackpressureStrategy(0);
		// analysisSize is null when chooseOutputSize found no usable size, and CameraX then uses
		// its default resolution.
		if (this.analysisSize != null) {
			builder.setTargetResolution(this.analysisSize);
		}
		final ImageAnalysis analysis = builder.build();
		this.imageAnalysis = analysis;
		this.analysisBound = true;
		// Frames are delivered on the main thread, through an AnalyzerAdapter that wraps this
		// fragment and activity.
		final Executor executor = ContextCompat.getMainExecutor(activity);
		final AnalyzerAdapter frameAnalyzer = new AnalyzerAdapter(this, activity);
		analysis.setAnalyzer(executor, frameAnalyzer);
		// Uses the same selector as the preview and binds to the fragment's lifecycle, so CameraX
		// starts and stops the use case with it.
		this.cameraProvider.bindToLifecycle(this, this.useCaseGroup, this.imageAnalysis);
	}

	/**
	 * Replaces the preview use case and renders it into the binding's PreviewView. It sets camera
	 * from the bind result, then shows the flash button only when that camera has a flash unit.
	 */
	public final void bindPreview() {
		final FragmentActivity activity = this.getActivity();
		if (activity == null) {
			return;
		}
		if (this.cameraProvider == null) {
			return;
		}
		final Preview preview = this.preview;
		if (preview != null) {
			this.cameraProvider.unbind(preview);
			this.preview = null;
		}
		final Preview.Builder builder = new Preview.Builder();
		if (this.previewSize != null) {
			builder.setTargetResolution(this.previewSize);
		}
		final Preview newPreview = builder.build();
		this.preview = newPreview;
		newPreview.setSurfaceProvider(((PreviewView) this.binding.previewView).getSurfaceProvider());
		// camera is reassigned on every preview bind, so the flash check below always sees the
		// camera just bound.
		this.camera = this.cameraProvider.bindToLifecycle(this, this.useCaseGroup, this.preview);
		if (this.camera.getCameraInfo().hasFlashUnit()) {
			((ImageView) this.binding.actionLight).setVisibility(0);
			final ImageView actionLight = (ImageView) this.binding.actionLight;
			if (this.tintEnabled) {
				// With tinting on, the icon takes the theme's colorPrimary, falling back to opaque
				// red if the attribute cannot be resolved; otherwise it is tinted white.
				actionLight.setColorFilter(ThemeColors.resolve(activity, android.R.attr.colorPrimary, -65536), PorterDuff.Mode.SRC_IN);
			}
			else {
				actionLight.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
			}
			((ImageView) this.binding.actionLight).setOnClickListener(new SettingsActionClickListener(this, 11, activity));
			return;
		}
		((ImageView) this.binding.actionLight).setVisibility(8);
	}

	/**
	 * Picks a SurfaceTexture output size of the first back camera, in the order the stream map
	 * lists them. With b false it takes the first size under 3840 x 2160. With b true it takes the
	 * first size under a quarter of the real screen area. It returns null when there is no back
	 * camera, access fails, or fewer than two sizes exist. If no size qualifies, the last size
	 * examined is returned.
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
			cameraCharacteristics = null;
		}
		StreamConfigurationMap streamConfigurationMap;
		Size[] array;
		if (cameraCharacteristics == null
				|| (streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)) == null
				|| (array = streamConfigurationMap.getOutputSizes(SurfaceTexture.class)) == null || array.length <= 0) {
			array = null;
		}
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
		// missingId follows each lookup, so the failure below names the first required view that
		// is absent from the layout.
		final View view = this.getLayoutInflater().inflate(R.layout.frg_qr_scanner, null, false);
		int missingId = R.id.action_light;
		final ImageView actionLight = (ImageView) view.findViewById(R.id.action_light);
		if (actionLight != null) {
			missingId = R.id.badge;
			final TextView badge = (TextView) view.findViewById(R.id.badge);
			if (badge != null) {
				missingId = R.id.download;
				if ((ImageView) view.findViewById(R.id.download) != null) {
					missingId = R.id.download_group;
					final RelativeLayout downloadGroup = (RelativeLayout) view.findViewById(R.id.download_group);
					if (downloadGroup != null) {
						missingId = R.id.graphic_overlay;
						final GraphicOverlay graphicOverlay = (GraphicOverlay) view.findViewById(R.id.graphic_overlay);
						if (graphicOverlay != null) {
							missingId = R.id.new_version;
							final TextView newVersion = (TextView) view.findViewById(R.id.new_version);
							if (newVersion != null) {
								missingId = R.id.preview_view;
								final PreviewView previewView = (PreviewView) view.findViewById(R.id.preview_view);
								if (previewView != null) {
									this.binding = new QrScannerBinding((ConstraintLayout) view, actionLight, badge, downloadGroup,
											graphicOverlay, newVersion, previewView);
									// Lens facing 1 is the back camera, matching the camera that
									// chooseOutputSize measures.
									this.useCaseGroup = new CameraSelector.Builder().requireLensFacing(1).build();
									this.analysisSize = this.chooseOutputSize(false);
									this.previewSize = this.chooseOutputSize(true);
									final Activity activity = this.getActivity();
									if (activity != null) {
										final Application application = activity.getApplication();
										final ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
										final ViewModelStore viewModelStore = this.getViewModelStore();
										final CreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
										final ModelProvider provider = new ModelProvider(viewModelStore, factory, creationExtras);
										final KClass modelClass = ClassRefs.of(ScannerViewModel.class);
										final String qualifiedName = modelClass.getQualifiedName();
										// Local and anonymous classes have no qualified name, so
										// no ViewModel key can be built for them.
										if (qualifiedName == null) {
											Checks.raise("Local and anonymous classes can not be ViewModels");
											return null;
										}
										// The key copies ViewModelProvider's default-key prefix,
										// so this returns the same instance the stock provider
										// would return for this class in this fragment's store.
										final ScannerViewModel scannerViewModel = (ScannerViewModel) provider.get(modelClass,
												"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
										// The LiveData and the provider lookup are created only
										// once per ViewModel. A recreated view reuses them and
										// just observes again below.
										if (scannerViewModel.liveData == null) {
											scannerViewModel.liveData = new androidx.lifecycle.MutableLiveData();
											final Application app = scannerViewModel.application;
											final ListenableFuture future = ProcessCameraProvider.getInstance(app);
											final TaskRunnable listener = new TaskRunnable(scannerViewModel, 20, future);
											// The listener runs on the main thread.
											future.addListener(listener, ContextCompat.getMainExecutor(scannerViewModel.application));
										}
										// Observing with the view lifecycle owner drops the
										// observer when the view is destroyed, which avoids
										// duplicate observers across view recreations.
										scannerViewModel.liveData.observe(this.getViewLifecycleOwner(), new ResultObserver(2, this));
									}
									((RelativeLayout) this.binding.downloadGroup).setOnClickListener(new ClickListenerAdapter(17, this));
									// The tips badge blinks by fading out and back in, reversing
									// forever every 700 ms. Each display is counted so that
									// shouldShowBadge can later turn it off. When the badge is
									// hidden, the new-version label is hidden too.
									if (BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_QR_RC_TIPS")) {
										final View badgeView = (TextView) this.binding.badge;
										final Animation animation = AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_out);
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
		Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
		return null;
	}

	/**
	 * Camera resources are released with the view. The provider and camera references are cleared,
	 * so a later onResume returns early until cameraProvider is assigned again.
	 */
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		final Analyzer analyzer = this.analyzer;
		// stopped is set only when an analyzer was shut down here.
		if (analyzer != null) {
			analyzer.stop();
			this.stopped = true;
		}
		final ProcessCameraProvider cameraProvider = this.cameraProvider;
		if (cameraProvider != null) {
			cameraProvider.unbindAll();
		}
		this.cameraProvider = null;
		this.camera = null;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// unbindAll comes first so no stale use case stays bound while the preview and analysis
		// are rebuilt.
		if (this.stopped) {
			final ProcessCameraProvider cameraProvider = this.cameraProvider;
			if (cameraProvider == null) {
				return;
			}
			cameraProvider.unbindAll();
			try {
				this.bindPreview();
				this.bindAnalysis();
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
