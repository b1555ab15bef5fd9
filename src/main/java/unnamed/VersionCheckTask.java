/*
 * Runs UpgradeChecker.checkVersion; UpgradeChecker.onStart posts it to the activity's UI thread.
 */
package unnamed;

final class VersionCheckTask implements Runnable {
    final UpgradeChecker checker;

    VersionCheckTask(UpgradeChecker checker) {
        super();
        this.checker = checker;
    }

    @Override
    public final void run() {
        this.checker.checkVersion();
    }
}
