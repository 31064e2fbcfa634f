/*
 * Builds a list of Quirk objects, adding each candidate only if its static gate passes.
 */
package app.camera.usecases;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class UseCaseFactory {

    static List<Quirk> createUseCases() {
        List<Quirk> useCases = new ArrayList<>();
        if (ConditionalUseCase.isEnabled()) {
            useCases.add(new ConditionalUseCase());
        }
        // DefaultUseCase.isSupported returns true, so the list always ends with a DefaultUseCase
        // and is never empty.
        if (DefaultUseCase.isSupported()) {
            useCases.add(new DefaultUseCase());
        }
        return useCases;
    }
}
