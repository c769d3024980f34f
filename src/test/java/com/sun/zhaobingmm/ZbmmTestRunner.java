package com.sun.zhaobingmm;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads classes under "com.sun." into its sandbox (it takes them for the JDK's), so
 * the app's own package would see the plain android-all classes, without Robolectric's shadows. This
 * runner loads com.sun.zhaobingmm into the sandbox like any other app package.
 */
public class ZbmmTestRunner extends RobolectricTestRunner {

    public ZbmmTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.startsWith("com.sun.zhaobingmm.") || super.shouldAcquire(name);
            }
        };
    }
}
