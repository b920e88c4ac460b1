package com.kika.modulesystem.workman;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs chains of work steps, each in its mode and given the result of the step before (the first
 * gets null).
 */
public final class WorkMan {

    private static final WorkMan INSTANCE = new WorkMan();

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    /** A new chain whose first step gets a T, that is null. */
    public <T> Work<T> obtain(Class<T> type) {
        return new Work<>();
    }

    public static final class Work<T> {

        private final List<WorkMode> modes = new ArrayList<>();
        private final List<Function1> steps = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <R> Work<R> next(WorkMode mode, Function1<? super T, ? extends R> step) {
            modes.add(mode);
            steps.add(step);
            return (Work<R>) this;
        }

        /** Adds the last step and starts the chain. */
        public void submit(WorkMode mode, Function1<? super T, ?> step) {
            next(mode, step);
            run(0, null);
        }

        @SuppressWarnings("unchecked")
        private void run(int index, Object input) {
            if (index < steps.size()) {
                modes.get(index).executor.execute(() -> run(index + 1, steps.get(index).invoke(input)));
            }
        }
    }
}
