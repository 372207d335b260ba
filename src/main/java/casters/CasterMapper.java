package casters;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.mappers.RxLiveData;
import com.sylario.ui.viewmodels.CastersViewModel;
import w4.ListData;

/**
 * Maps the casters query ("allCasters" and the like) to that list of cast members, loaded from
 * the server.
 */
public final class CasterMapper implements Function<String, LiveData<ListData>> {

    public final CastersViewModel viewModel;
    /** Which caller built it (kept for the callers that pass one). */
    public final int kind;

    public CasterMapper(CastersViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<ListData> apply(String query) {
        if (query == null) {
            return RxLiveData.empty();
        }
        return RxLiveData.from(viewModel.repository.apiService.getCasterList(query));
    }
}
