package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Loads the app picker's list: the apps that take a share of filePath for the video types 4 and 5
 * (type 4 shares it as a video), the launcher apps otherwise.
 */
public final class LoadAppsCoroutine implements Function2<Object, Object, Object> {
    public final AppPickerViewModel viewModel;
    public final int type;
    public final String filePath;

    public LoadAppsCoroutine(AppPickerViewModel viewModel, int type, String filePath, Object continuation) {
        this.viewModel = viewModel;
        this.type = type;
        this.filePath = filePath;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        viewModel.isLoading.setValue(Boolean.TRUE);
        List apps = type == 4 || type == 5
                ? AppPickerViewModel.loadShareTargets(viewModel, type == 4, filePath)
                : AppPickerViewModel.loadLauncherApps(viewModel);
        viewModel.setApps(apps);
        viewModel.appList.setValue(apps);
        viewModel.isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
