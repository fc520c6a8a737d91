// The Google Mobile Ads SDK's readable names for the obfuscated stand-ins they are (one stand-in serves both):
// TraceManager = hh3, TraceFactory = ux2, SdkTrace = rg3, TraceSinks = kh3 of EventRecorder (eq2), MetricRecorder
// (ih1), ErrorRecorder (dt2) and TimingRecorder (s8), TimeoutSdkException = uw0, CancelledOperationException = ou0,
// MobileAdsException = mv0, UnexpectedSdkException = tu0, UserAgentManager = im3.
package ads_mobile_sdk

typealias TraceManager = hh3
typealias TraceFactory = ux2
typealias SdkTrace = rg3
typealias TraceSinks = kh3
typealias EventRecorder = eq2
typealias MetricRecorder = ih1
typealias ErrorRecorder = dt2
typealias TimingRecorder = s8
typealias TimeoutSdkException = uw0
typealias CancelledOperationException = ou0
typealias MobileAdsException = mv0
typealias UnexpectedSdkException = tu0
typealias im3 = UserAgentManager
