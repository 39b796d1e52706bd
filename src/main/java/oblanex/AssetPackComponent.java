/*
 * Builds the dependency graph behind the asset pack features, with LocalTestingConfig as its only
 * input, entirely inside the constructor. Each factory is wrapped in core.CachingProvider unless
 * it already is one, and the result is stored in a public field that later factories receive. The
 * listener registry and the manager are created first as empty core.DelegateProvider placeholders,
 * because the graph is circular: the extractor needs the listener registry, whose implementation
 * needs the session, which needs the manager, which needs the extractor again. Those placeholders
 * are handed to factories straight away and get their real implementation only near the end.
 * Statement order therefore matters, since a factory can only receive providers that have already
 * been assigned.
 */
package oblanex;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AssetPackComponent {
    /**
     * Only constructor input; ContextFactory is built from it, and every Context in the graph
     * comes from that factory.
     */
    public final LocalTestingConfig localTestingConfig;
    public core.Provider<Context> contextProvider;
    public core.Provider<PackStorage> storageProvider;
    public core.Provider<PackTaskManager> taskProvider;
    public core.Provider<PackConfig> configProvider;
    public core.Provider<AssetPackService> serviceProvider;
    public core.Provider<String> packNameProvider;
    public core.Provider<PackListenerRegistry> listenerProvider;
    public core.Provider<Executor> executorProvider;
    public core.Provider<PackExtractor> extractorProvider;
    public core.Provider<PackManager> manager;
    public core.Provider<PackStateManager> stateManagerProvider;
    public core.Provider<PackDownloader> downloadProvider;
    public core.Provider<PackVerifier> verifierProvider;
    public core.Provider<clock.Clock> clockProvider;
    public core.Provider<PackInstaller> installerProvider;
    public core.Provider<PackRegistry> registryProvider;
    public core.Provider<PackFileStore> fileStoreProvider;
    public core.Provider<PackModuleManager> moduleProvider;
    public core.Provider<PackNotifier> notifierProvider;
    public core.Provider<TempDirectory> tempDirProvider;
    public core.Provider<Executor> backgroundExecutorProvider;
    public core.Provider<PackSessionManager> sessionProvider;
    public core.Provider<signing.SigningData> signingProvider;
    public core.Provider<PackRequestHandler> requestProvider;
    public core.Provider<PackCleaner> cleanupProvider;

    public AssetPackComponent(LocalTestingConfig localTestingConfig) {
        this.localTestingConfig = localTestingConfig;
        // The context provider is stored as the bare ContextFactory, without the CachingProvider
        // wrapping applied to the other providers.
        ContextFactory contextFactory = (ContextFactory) (this.contextProvider = new ContextFactory(localTestingConfig));
        // The cast on null only picks which constructor overload of the shared factory class runs;
        // other lines use other array types to pick other overloads.
        core.Provider storage = new SingleDependencyFactory(contextFactory, (char[]) null);
        // The check avoids wrapping a provider that is already a CachingProvider a second time.
        if (!(storage instanceof core.CachingProvider)) {
            storage = new core.CachingProvider<>(storage);
        }
        this.storageProvider = storage;
        core.Provider task = new TwoDependencyFactory(this.contextProvider, storage, (short[]) null);
        this.taskProvider = !(task instanceof core.CachingProvider) ? new core.CachingProvider<>(task) : task;
        // ConfigFactory.INSTANCE is a shared static, so each component makes its own wrapper
        // around the same factory object.
        core.Provider config = ConfigFactory.INSTANCE;
        if (!(config instanceof core.CachingProvider)) {
            config = new core.CachingProvider<>(config);
        }
        this.configProvider = config;
        core.Provider service = new TwoDependencyFactory(this.contextProvider, config, (char[]) null);
        this.serviceProvider = !(service instanceof core.CachingProvider) ? new core.CachingProvider<>(service) : service;
        core.Provider packName = new PackageNameFactory(this.contextProvider);
        this.packNameProvider = !(packName instanceof core.CachingProvider) ? new core.CachingProvider<>(packName) : packName;
        // Empty placeholder for the listener registry, filled in further down; the extractor,
        // state manager, installer, registry, file store, notifier, manager and request factories
        // all receive this placeholder before it has a delegate.
        this.listenerProvider = new core.DelegateProvider<>();
        core.Provider executor = ExecutorFactory.INSTANCE;
        if (!(executor instanceof core.CachingProvider)) {
            executor = new core.CachingProvider<>(executor);
        }
        this.executorProvider = executor;
        core.Provider extractor = new FourDependencyFactory(this.taskProvider, this.listenerProvider, this.configProvider, executor);
        this.extractorProvider = !(extractor instanceof core.CachingProvider) ? new core.CachingProvider<>(extractor) : extractor;
        // Second placeholder, for the manager; the state manager gets it here, while the manager
        // implementation it stands for is only built after the notifier.
        core.DelegateProvider managerDelegate = (core.DelegateProvider) (this.manager = new core.DelegateProvider<>());
        core.Provider stateManager = new FourDependencyFactory(this.taskProvider, this.listenerProvider, managerDelegate, this.configProvider, (byte[]) null);
        this.stateManagerProvider = !(stateManager instanceof core.CachingProvider) ? new core.CachingProvider<>(stateManager) : stateManager;
        core.Provider download = new SingleDependencyFactory(this.taskProvider, (short[]) null);
        this.downloadProvider = !(download instanceof core.CachingProvider) ? new core.CachingProvider<>(download) : download;
        core.Provider verifier = new SingleDependencyFactory(this.taskProvider);
        this.verifierProvider = !(verifier instanceof core.CachingProvider) ? new core.CachingProvider<>(verifier) : verifier;
        clock.ClockFactory clockFactory = clock.ClockModule.PROVIDER;
        core.Provider clockSource;
        // Casting to Object lets the instanceof compile whatever the static type of the factory
        // is; the same pattern repeats for the other typed factories below.
        if ((Object) clockFactory instanceof core.CachingProvider) {
            clockSource = clockFactory;
        } else {
            clockSource = new core.CachingProvider<>(clockFactory);
        }
        this.clockProvider = clockSource;
        core.Provider installer = new SixDependencyFactory(this.taskProvider, this.listenerProvider, this.extractorProvider, this.executorProvider, this.configProvider, clockSource);
        this.installerProvider = !(installer instanceof core.CachingProvider) ? new core.CachingProvider<>(installer) : installer;
        core.Provider registry = new TwoDependencyFactory(this.taskProvider, this.listenerProvider, (int[]) null);
        this.registryProvider = !(registry instanceof core.CachingProvider) ? new core.CachingProvider<>(registry) : registry;
        SingleDependencyFactory fileStoreFactory = new SingleDependencyFactory(this.listenerProvider, (byte[]) null);
        core.Provider fileStore;
        if ((Object) fileStoreFactory instanceof core.CachingProvider) {
            fileStore = fileStoreFactory;
        } else {
            fileStore = new core.CachingProvider<>(fileStoreFactory);
        }
        this.fileStoreProvider = fileStore;
        // The module factory receives the wrapped file store and the clock provider, so both must
        // be assigned before this line.
        FourDependencyFactory moduleFactory = new FourDependencyFactory(this.extractorProvider, this.taskProvider, fileStore, this.clockProvider, (char[]) null);
        core.Provider module;
        if ((Object) moduleFactory instanceof core.CachingProvider) {
            module = moduleFactory;
        } else {
            module = new core.CachingProvider<>(moduleFactory);
        }
        this.moduleProvider = module;
        // The notifier sits at the top of the download pipeline, taking eight providers, including
        // the module provider built just above.
        core.Provider notifier = new EightDependencyFactory(this.extractorProvider, this.listenerProvider, this.stateManagerProvider, this.downloadProvider, this.verifierProvider, this.installerProvider, this.registryProvider, module);
        this.notifierProvider = !(notifier instanceof core.CachingProvider) ? new core.CachingProvider<>(notifier) : notifier;
        core.Provider tempDirectory = TempDirectoryFactory.INSTANCE;
        this.tempDirProvider = !(tempDirectory instanceof core.CachingProvider) ? new core.CachingProvider<>(tempDirectory) : tempDirectory;
        BackgroundExecutorFactory backgroundFactory = BackgroundExecutorModule.PROVIDER;
        core.Provider backgroundExecutor;
        if ((Object) backgroundFactory instanceof core.CachingProvider) {
            backgroundExecutor = backgroundFactory;
        } else {
            backgroundExecutor = new core.CachingProvider<>(backgroundFactory);
        }
        this.backgroundExecutorProvider = backgroundExecutor;
        core.Provider<PackManager> managerProvider = this.manager;
        // Real manager implementation; it needs the notifier and the listener placeholder, so it
        // can only be built this late. The trailing null again selects an overload.
        core.Provider managerImpl = new EightDependencyFactory(this.contextProvider, this.extractorProvider, this.notifierProvider, this.listenerProvider, this.configProvider, this.tempDirProvider, this.executorProvider, backgroundExecutor, null);
        if (!(managerImpl instanceof core.CachingProvider)) {
            managerImpl = new core.CachingProvider<>(managerImpl);
        }
        // the delegate may only be set once
        core.DelegateProvider managerHolder = (core.DelegateProvider) managerProvider;
        if (managerHolder.delegate != null) {
            throw new IllegalStateException();
        }
        // Filling the delegate completes the manager placeholder that the state manager and the
        // session and request factories receive.
        managerHolder.delegate = managerImpl;
        // The session factory takes this.manager, the same placeholder just completed, rather than
        // managerImpl itself.
        core.Provider session = new SixDependencyFactory(this.packNameProvider, this.manager, this.configProvider, this.contextProvider, this.storageProvider, this.executorProvider, null);
        if (!(session instanceof core.CachingProvider)) {
            session = new core.CachingProvider<>(session);
        }
        this.sessionProvider = session;
        core.Provider<PackListenerRegistry> listenerRegistry = this.listenerProvider;
        // The listener implementation depends on the session, which depends on the manager. This
        // is why the listener registry had to start as a placeholder.
        core.Provider listenerImpl = new ThreeDependencyFactory(this.contextProvider, this.serviceProvider, session);
        if (!(listenerImpl instanceof core.CachingProvider)) {
            listenerImpl = new core.CachingProvider<>(listenerImpl);
        }
        core.DelegateProvider listenerHolder = (core.DelegateProvider) listenerRegistry;
        if (listenerHolder.delegate != null) {
            throw new IllegalStateException();
        }
        // The listener delegate is filled in the same way as the manager's, so a second
        // construction path that fills it again would throw.
        listenerHolder.delegate = listenerImpl;
        factories.SigningDataFactory signingFactory = new factories.SigningDataFactory(this.contextProvider, (short[]) null);
        core.Provider signingData;
        if ((Object) signingFactory instanceof core.CachingProvider) {
            signingData = signingFactory;
        } else {
            signingData = new core.CachingProvider<>(signingFactory);
        }
        this.signingProvider = signingData;
        // The request handler is the widest consumer, taking nine providers, including both
        // completed placeholders and the signing data built just above.
        core.Provider request = new NineDependencyFactory(this.taskProvider, this.listenerProvider, this.manager, signingData, this.extractorProvider, this.configProvider, this.tempDirProvider, this.executorProvider, this.clockProvider);
        if (!(request instanceof core.CachingProvider)) {
            request = new core.CachingProvider<>(request);
        }
        this.requestProvider = request;
        // created and discarded
        new TwoDependencyFactory(request, this.contextProvider);
        // The cleanup provider needs only the context and the task manager; it is assigned last
        // and nothing else in the constructor reads it.
        core.Provider cleanup = new TwoDependencyFactory(this.contextProvider, this.taskProvider, (byte[]) null);
        this.cleanupProvider = !(cleanup instanceof core.CachingProvider) ? new core.CachingProvider<>(cleanup) : cleanup;
    }
}
