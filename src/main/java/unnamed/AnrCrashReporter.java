/*
 * Builds ANR crash reports: the base class fills the report first, then a ReportInfo with
 * database, cache and app versions and the process name are added, and ReportHelper attaches files
 * using the report, info and callback.
 */
package unnamed;

import android.content.Context;

public class AnrCrashReporter extends CrashReporter {

    public AnrCrashReporter(Context context, ReporterConfig config, ReporterCallback callback) {
        super(RequestInfo.ANR,
                context, config, callback);
    }

    @Override
    public CrashReport fillReport(CrashReport report) {
        // Base fields are filled first, so anything set below overrides or extends them.
        report = super.fillReport(report);
        ReportInfo info = ReportInfo.create(context);
        info.setDbVersion(AppHolder.getDbHelper().getVersion());
        info.setCacheVersion(AppHolder.getCacheManager().getVersion());
        info.setAppVersion(config.getVersion());
        report.setReportInfo(info);
        // 额外信息
        report.put("process_name", BatteryUtils.getProcessName());
        // 附件
        ReportHelper.attach(report, info, callback);
        return report;
    }
}
