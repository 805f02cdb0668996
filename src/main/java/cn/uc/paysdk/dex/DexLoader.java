/*
 * Copies an encrypted entry.xml and the module jars it lists from the app's assets into the app
 * files directory, then loads each jar with a DexClassLoader and builds a table from each Commands
 * value to the dispatcher instance of its module. creator() drives the flow: init() sets context,
 * assets and odex path; prepareResources() uses isResetNeeded() to choose between wiping and
 * recopying the files or just reparsing the config; and each jar (or its optimized dex) must pass
 * SDKSecurityUtil.ODexValidate before its entry class is loaded. Failures go through
 * retryCreate(), which wipes the files and allows one further creator() run per instance. The
 * loaded flag and commandDispatchers cache the result, and both getDispatcher lookups return null
 * until loading has succeeded.
 */
package cn.uc.paysdk.dex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.StatFs;
import android.text.TextUtils;

import cn.uc.paysdk.SdkListener;
import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.security.StreamUtil;
import cn.uc.paysdk.common.utils.VersionUtil;
import cn.uc.paysdk.face.Commands;
import cn.uc.paysdk.face.IDispatcher;
import cn.uc.paysdk.face.commons.SDKBuild;
import cn.uc.paysdk.setting.SdkPreference;
import cn.uc.paysdk.utils.SDKLog;
import cn.uc.paysdk.utils.SDKSecurityUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * dex加载管理类<br>
 */
public class DexLoader {
	/** 最小需要资源空间，单位：M **/
	private static final int MIN_FREE_SPACE_MB = 1;

	/**
	 * Shared instance created lazily by getInstance and dropped by destroy; both are synchronized
	 * on the class.
	 */
	private static DexLoader instance = null;

	/** Jar文件目录名 **/
	private static final String JARS_DIR_NAME = "jars";

	/** 配置文件名 **/
	private static final String ENTRY_XML_NAME = "entry.xml";

	/** 资源根目录 **/
	private static final String SDK_DIR_NAME = "UCPaySDK";

	/** 优化文件目录名 **/
	private static final String ODEX_DIR_NAME = "odex";

	/** APK上下文 **/
	private Context context = null;

	/** 命令映射表 **/
	private HashMap<Commands, String> commandMapping = null;

	/** 模块名称映射表 **/
	private LinkedHashMap<String, JarEntryParser.DispatcherPath> moduleMap = null;

	/** 接口注册表<接口标识,实例> **/
	private HashMap<String, IDispatcher> dispatcherMap = null;

	/** 命令实现管理表 **/
	private HashMap<Commands, IDispatcher> commandDispatchers = null;

	/** 日志标签 **/
	private static final String TAG = "DexLoader";

	/** 重试次数 **/
	private int reloadCount = 0;

	/** jar路径目录 **/
	private String jarPath;

	/** xml路径 **/
	private String xmlPath;

	/** assets中jar存放路径前缀 **/
	private String assetJarDir;

	/** odex路径 **/
	private String odexPath;

	/** 最小剩余空间，单位：M **/
	private int minRequireSpace = 2;

	/** 加载状态 **/
	private boolean loaded = false;

	/** 数据资源 **/
	private AssetManager assets = null;

	/** 资源重置标志 **/
	private boolean resetNeeded = false;

	/**
	 * init() runs here so the paths are set if CommonVars.context already exists; creator() calls
	 * init() again, so a loader built before the context existed can still succeed later.
	 */
	private DexLoader() {
		reloadCount = 0;
		init();
	}

	/**
	 * 设置jars资源目录
	 */
	private void setJarPath() {
		// Both branches build the same path, <filesDir>/UCPaySDK/jars; the stored project value
		// only selects the log text.
		String projPath = SdkPreference.getRexProj();
		if (!TextUtils.isEmpty(projPath)) {
			this.jarPath = context.getFilesDir().getAbsolutePath()
					+ File.separator + SDK_DIR_NAME + File.separator + JARS_DIR_NAME;
			SDKLog.d("setJarPath", "使用资源目录jar->" + jarPath);
		} else {
			this.jarPath = context.getFilesDir().getAbsolutePath()
					+ File.separator + SDK_DIR_NAME + File.separator + JARS_DIR_NAME;
			SDKLog.d("setJarPath", "使用目录jar->" + jarPath);
		}
	}

	/**
	 * 清除xml配置文件和本地的Jar包,准备重新释放资源
	 */
	private void resetResources(boolean flushDex) {
		SDKLog.d("clearRexData", "资源需要重置");
		// Clearing the stored project value changes which message isResetNeeded logs if entry.xml
		// is later missing.
		SdkPreference.setRexProj("");
		// jarPath and xmlPath are recomputed before deleting so the wipe targets the current
		// directories; odexPath must already have been set by a successful init(), since new
		// File(null) throws NullPointerException.
		setJarPath();
		setXmlPath();
		File jarDir = new File(jarPath);
		if (jarDir != null) {
			if (jarDir.exists()) {
				File[] files = jarDir.listFiles();
				if (files != null) {
					// Only plain files are deleted, so the odex subdirectory inside jars survives
					// this loop and is emptied by the second one.
					for (File file : files) {
						if (file.isFile()) {
							file.delete();
						}
					}
				}
			} else {
				jarDir.mkdirs();
			}
		}
		File odexDir = new File(odexPath);
		if (odexDir != null) {
			if (odexDir.exists()) {
				File[] files = odexDir.listFiles();
				if (files != null) {
					for (File file : files) {
						if (file.isFile()) {
							file.delete();
						}
					}
				}
			} else {
				odexDir.mkdirs();
			}
		}
		// Nothing in this class sets this back to false, so every later module validation in this
		// instance passes true as the third argument of ODexValidate.
		resetNeeded = true;
	}

	/**
	 * 检查空间是否足够
	 * 
	 * @param needSpace
	 *            所需空间
	 */
	private boolean hasEnoughSpace(int needSpace) {
		// Strict comparison: with needSpace 1 and exactly 1.0 MB free, the check fails.
		return getFreeSpaceMb() > needSpace;
	}

	/**
	 * 读取xml配置文件
	 * 
	 * @return true表示配置文件成功读取
	 * @throws XmlPullParserException
	 *             xml解析错误
	 * @throws IOException
	 *             文件读取错误
	 */
	private boolean loadConfig() throws IOException, XmlPullParserException {
		// Parses the decrypted entry.xml again and replaces the command table, module table and
		// space requirement; minRequireSpace becomes 2 when the project tag has no minspace
		// attribute.
		JarEntryParser parser = new JarEntryParser();
		parser.parser(xmlPath);
		commandMapping = parser.getMapping();
		moduleMap = parser.getModuleMap();
		minRequireSpace = parser.getMinRequireSpace();
		return true;
	}

	/**
	 * 获取剩余空间
	 * 
	 * @return 剩余空间(M)
	 */
	private double getFreeSpaceMb() {
		// Measures the partition holding the files directory, which is where entry.xml and the
		// jars are written.
		String path = CommonVars.context.getFilesDir().getPath();
		StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// The product is computed in long, so large partitions do not overflow int. Example: 2560
		// available blocks of 4096 bytes give 10,485,760 bytes, divided by 1,048,576 this is 10.0
		// MB.
		return ((availableBlocks * blockSize) / (1024 * 1024d));
	}

	/**
	 * 判断是否需要重新释放资源：
	 * 1. entry.xml不存在或为空;
	 * 2. xml版本号低于loader版本号
	 * 
	 * @return 是否释放
	 */
	private boolean isResetNeeded() {
		// Stays false when parsing throws, so a corrupt or undecryptable entry.xml does not
		// trigger a reset here; the same error then comes out of loadConfig in prepareResources.
		boolean result = false;
		File xmlFile = new File(xmlPath);
		if (xmlFile == null || !xmlFile.exists() || xmlFile.length() == 0) {
			if (TextUtils.isEmpty(SdkPreference.getRexProj())) {
				SDKLog.d("needResetUI", "没有进行过资源释放");
			} else {
				SDKLog.e("needResetUI", "已释放的资源文件中缺少entry.xml文件");
			}
			result = true;
		} else {
			// 进行版本号检测
			try {
				JarEntryParser parser = new JarEntryParser();
				parser.parser(xmlPath);
				String xmlVer = parser.getVE();
				SDKLog.d("needResetUI", "xml_ver:" + xmlVer + " dexloader_ver:3.5.0 ");
				// A negative result from VersionUtil.versionCompare(xmlVer, SDKBuild.VERSION)
				// requests a reset; any other result reuses the files already on disk.
				result = VersionUtil.versionCompare(xmlVer, SDKBuild.VERSION) < 0;
			} catch (XmlPullParserException e) {
				SDKLog.e("needResetUI", "entry.xml文件XML解析错误!");
			} catch (IOException e) {
				SDKLog.e("needResetUI", "entry.xml文件XML读取错误!");
			}
		}
		return result;
	}

	/**
	 * 销毁
	 */
	public synchronized static void destroy() {
		// Only the reference is dropped; copied files stay on disk, and the next getInstance
		// builds a fresh loader with reloadCount 0.
		if (instance != null) {
			instance = null;
		}
	}

	/**
	 * 释放配置文件
	 */
	private boolean releaseXml() {
		SDKLog.d("releaseXml", "==releaseXML==");
		// Copying entry.xml needs more than the fixed 1 MB; the jars later use the limit read from
		// the config.
		if (hasEnoughSpace(MIN_FREE_SPACE_MB)) {
			byte[] buff = new byte[1024];
			int rc = 0;
			InputStream in = null;
			FileOutputStream fOut = null;
			try {
				in = assets.open(assetJarDir + ENTRY_XML_NAME);
				File outFael = new File(xmlPath);
				// createNewFile leaves an existing file in place, and FileOutputStream then
				// truncates it, so the copy replaces the old content.
				outFael.createNewFile();
				fOut = new FileOutputStream(outFael);
				while ((rc = in.read(buff)) > 0) {
					fOut.write(buff, 0, rc);
				}
				in.close();
				fOut.close();
				// Any IOException or RuntimeException falls through to return false, so
				// prepareResources copies no jars.
				return true;
			} catch(IOException e) {
				SDKLog.e("releaseXml", "读取entry.xml配置文件失败!");
			} catch (RuntimeException e) {
				e.printStackTrace();
			} finally {
				StreamUtil.close(in);
				StreamUtil.close(fOut);
			}
		} else {
			SDKLog.w("releaseXml", "内存不足，释放xml配置文件失败!");
		}
		return false;
	}

	/**
	 * 设置配置文件路径
	 */
	private void setXmlPath() {
		// Depends on jarPath, so setJarPath must run first; the result is
		// <filesDir>/UCPaySDK/jars/entry.xml.
		xmlPath = jarPath + File.separator + ENTRY_XML_NAME;
	}

	/**
	 * 准备jar包资源，处理jar包释放事务
	 * 
	 * @return 返回jar包资源是否已经准备好
	 * @throws XmlPullParserException
	 *             解析错误
	 * @throws IOException
	 *             读取错误
	 */
	private boolean prepareResources() throws IOException, XmlPullParserException {
		// Order matters: resetResources wipes old files, releaseXml copies the new entry.xml, and
		// loadConfig must read that copy to fill moduleMap before releaseJars knows which jars to
		// copy. A false result makes creator return null without retrying.
		boolean result = false;
		setXmlPath();
		if (isResetNeeded()) {
			resetResources(false);
			if (releaseXml() && loadConfig()) {
				result = releaseJars();
			}
		} else {
			result = loadConfig();
		}
		return result;
	}

	/**
	 * 获取可用DexLoader
	 * 
	 * @return DexLoader
	 */
	public synchronized static DexLoader getInstance() {
		if (instance == null) {
			instance = new DexLoader();
		}
		return instance;
	}

	/**
	 * 将Jar包释放到指定的目录
	 * 
	 * @return true释放成功
	 */
	private boolean releaseJars() {
		SDKLog.d("releaseJar", "==releaseJar==");
		// minRequireSpace comes from the config just parsed (2 MB if absent).
		if (hasEnoughSpace(minRequireSpace)) {
			String jarName = "";
			// Jars are copied in document order because moduleMap is a LinkedHashMap; the first
			// failure returns false and leaves the jars copied before it on disk.
			for (String name : moduleMap.keySet()) {
				JarEntryParser.DispatcherPath path = moduleMap.get(name);
				jarName = path.entryjar;
				byte[] buff = new byte[1024];
				int rc = 0;
				InputStream in = null;
				FileOutputStream fOut = null;
				try {
					in = assets.open(assetJarDir + jarName);
					File outFael = new File(jarPath + File.separator + jarName);
					outFael.createNewFile();
					fOut = new FileOutputStream(outFael);
					while ((rc = in.read(buff)) > 0) {
						fOut.write(buff, 0, rc);
					}
					in.close();
					fOut.close();
				} catch (IOException e) {
					SDKLog.e("releaseJar", "找不到对应的Jar包,释放失败");
					return false;
				} catch (RuntimeException e) {
					e.printStackTrace();
					return false;
				} finally {
					StreamUtil.close(in);
					StreamUtil.close(fOut);
				}
			}
			return true;
		} else {
			SDKLog.w("releaseJar", String.format("内存不足%dm，释放jar失败", minRequireSpace));
			return false;
		}
	}

	/**
	 * 重新构建dex接口实现
	 * 
	 * @return dex实现类
	 */
	private Map<Commands, IDispatcher> retryCreate() {
		// Cached dispatchers and copied files are cleared before the limit is checked, so even
		// when no retry is allowed the next creator() call starts from a fresh copy.
		resetState();
		resetResources(false);
		// reloadCount is never reset within an instance. First failure: count goes 0→1 and creator
		// runs again; second failure: count is 1, the error is logged and null is returned.
		if (reloadCount < 1) {
			reloadCount++;
			return creator();
		} else {
			String msg = String.format("达到最大动态加载重试次数：%s,异常停止", 1);
			SDKLog.e("reCreate", 5025, msg);
		}
		return null;
	}

	/**
	 * 重置加载状态和内部变量，不重新释放jar包
	 */
	private void resetState() {
		// moduleMap and commandMapping are kept; the next loadConfig replaces them.
		loaded = false;
		if (dispatcherMap != null) {
			dispatcherMap.clear();
			dispatcherMap = null;
		}
		if (commandDispatchers != null) {
			commandDispatchers.clear();
			commandDispatchers = null;
		}
		SDKLog.d(TAG, "重置Dexloader(重置内部变量而不重新release jar包)!");
	}

	/**
	 * 创建Dex接口分发实现类<br>
	 * 该方法执行过程：<br>
	 * 1.调用prepareResources方法进行jar和xml资源释放 ;<br>
	 * 2.创建DexClassLoader实例,加载对应模块的jar包,并交验其合法性 ;<br>
	 * 3.使用模块对应的加载实例进行模块初始化，并调用{@link IDispatcher#register} ;<br>
	 * 4.从已加载模块实例中获得命令接口实现;<br>
	 * 
	 * @return 命令与分发实现的映射表
	 */
	@SuppressLint("NewApi")
	public synchronized Map<Commands, IDispatcher> creator() {
		SDKLog.d("creator", "==creator==");

		Map<Commands, IDispatcher> ret = null;

		// init() runs on every call so context, assets and odexPath follow the current
		// CommonVars.context.
		if (!init()) {
			SDKLog.w(TAG, "DexLoader初始化失败");
		} else {
			SDKLog.d(TAG, "DexLoader初始化成功");
			// Discards tables left over from an earlier failed attempt.
			if (!loaded) {
				resetState();
			}
			// 动态类加载器
			DexClassLoader dexClassLoader = null;
			// 支付命令分发引用数组
			Map<Commands, IDispatcher> invMap = null;
			// 入口类
			Class<?> dispatcher = null;
			// 模块名称
			String coreName = "";
			// After a successful load both conditions are false, and the cached table is returned
			// without touching any file.
			if (!loaded || commandDispatchers == null) {
				commandDispatchers = new HashMap<Commands, IDispatcher>();
				String entryClass = "";
				String odexFileName = "";
				String entryjar = "";
				IDispatcher dexDispatcher;
				setJarPath();
				try {
					if (prepareResources()) {
						dispatcherMap = new HashMap<String, IDispatcher>();
						for (Iterator<String> iterator = moduleMap.keySet().iterator(); iterator.hasNext();) {
							coreName = iterator.next();
							JarEntryParser.DispatcherPath path = moduleMap.get(coreName);
							entryClass = path.entryClass;
							entryjar = path.entryjar;
							// Example: entryjar "pay.jar" gives "pay.dex", looked up inside
							// odexPath.
							odexFileName = entryjar.replace(".jar", ".dex");

							SDKLog.d("creator", "entryClass:" + entryClass + " entryjar:" + entryjar + " coreName:" + coreName + " ");
							// Each loader's parent is the previous module's loader, and the first
							// one's parent is the app class loader, so a module can see classes of
							// modules listed before it.
							dexClassLoader = new DexClassLoader(jarPath + File.separator + entryjar, /* jar路径 */
							odexPath, /* 优化路径 */
							null, /* 本地库路径 */
							dexClassLoader == null ? this.context.getClassLoader() : dexClassLoader);/*
																									 * 父加载器
																									 */
							// 加载入口类前进行签名验证（没有odex文件时验证jar包）
							File odexFile = new File(odexPath + File.separator + odexFileName);
							// File.length() is 0 for a missing file, so the jar itself is
							// validated until an optimized .dex exists.
							String validatePath = odexFile.length() > 0 ? odexFile.getPath() : jarPath + File.separator + entryjar;
							if (!SDKSecurityUtil.ODexValidate(validatePath, coreName, resetNeeded)) {
								SDKLog.e("creator", "validate odex maybe modify or load occur error!");
								// A failed validation leaves through retryCreate at once, skipping
								// the remaining modules.
								return retryCreate();
							}
							dispatcher = dexClassLoader.loadClass(entryClass);
							// The entry class needs a public static no-argument getInstance(); a
							// result that is not an IDispatcher raises ClassCastException, which
							// propagates out of creator.
							dexDispatcher = (IDispatcher) dispatcher.getMethod("getInstance").invoke(null);
							dispatcherMap.put(coreName, dexDispatcher);
						}
						// 根据命令映射表将对应的命令的实例加入容器
						invMap = commandDispatchers;
						for (Iterator<Commands> iterator = commandMapping.keySet().iterator(); iterator.hasNext();) {
							Commands key = iterator.next();
							coreName = commandMapping.get(key);
							if (dispatcherMap.containsKey(coreName)) {
								dexDispatcher = dispatcherMap.get(coreName);
								if (dexDispatcher != null) {
									invMap.put(key, dexDispatcher);
								}
							} else {
								// A command naming a module absent from the entry tags fails the
								// whole load through the ClassNotFoundException handler, which
								// leads to a retry.
								throw new ClassNotFoundException();
							}
						}

						// 从dex中所有命令类初始化完成后调用注册方法
						for (String key : dispatcherMap.keySet()) {
							IDispatcher dispacth = dispatcherMap.get(key);
							// register runs only after every module is instantiated and every
							// command mapped, and each module receives the complete command table,
							// including commands served by other modules.
							dispacth.register(this.context, SDKBuild.VERSION, SdkListener.getSdkListener(), invMap);
						}
						// Set only after every register call has returned.
						loaded = true;
						ret = invMap;
					} else {
						// 资源未准备好时不重试
						return ret;
					}
				} catch (ClassNotFoundException e) {
					SDKLog.e("creator", 5021, "找不到对应jar包入口类");
				} catch (IllegalAccessException e) {
					SDKLog.e("creator", 5022, "创建jar入口类实例失败");
				} catch (IOException e) {
					SDKLog.e("creator", 5022, e.getMessage());
				} catch (XmlPullParserException e) {
					SDKLog.e("creator", 5022, e.getMessage());
				} catch (InvocationTargetException e) {
					SDKLog.e("creator", 5023, "入口类实例化错误,配置文件错误?");
				} catch (NoSuchMethodException e) {
					SDKLog.e("creator", 5024, "找不到入口实例方法 getInstance()");
				}
				// Any caught exception leaves loaded false and leads to the single retry.
				if (!loaded) {
					ret = retryCreate();
				}
			} else {
				SDKLog.d("creator", "jar包已经加载成功");
				ret = commandDispatchers;
			}
		}
		return ret;
	}

	/**
	 * 获取相应命令的处理对象
	 * 
	 * @param commands
	 *            命令
	 * @return IDispatcher命令处理对象
	 */
	public IDispatcher getDispatcher(Commands commands) {
		IDispatcher dispatcher = null;
		// Returns null before a successful creator(), after resetState, or for commands not listed
		// in entry.xml.
		if (loaded && commandDispatchers != null && commandDispatchers.containsKey(commands)) {
			dispatcher = commandDispatchers.get(commands);
		}
		return dispatcher;
	}

	/**
	 * 获取相应模块的分发器实例
	 * 
	 * @param coreName
	 *            模块标识
	 * @return 分发器实例
	 */
	public IDispatcher getDispatcher(String coreName) {
		IDispatcher dispatcher = null;
		// Returns null until creator() has succeeded, or for module names not in the config.
		if (loaded && moduleMap != null && moduleMap.containsKey(coreName)) {
			dispatcher = dispatcherMap.get(coreName);
		}
		return dispatcher;
	}

	/**
	 * 初始化Dexloader的上下文、资源和odex目录<br>
	 * 
	 * @return 是否初始化成功
	 */
	public boolean init() {
		boolean result = false;
		// Without CommonVars.context nothing is set and false is returned, which makes creator
		// return null.
		if (CommonVars.context != null) {
			this.context = CommonVars.context.getApplicationContext();
			this.assets = context.getAssets();
			// 构建optimize DexPath路径
			this.odexPath = context.getFilesDir() + File.separator + SDK_DIR_NAME + File.separator + JARS_DIR_NAME + File.separator + ODEX_DIR_NAME;
			File fOdex = new File(odexPath);
			if (!fOdex.exists()) {
				fOdex.mkdirs();
			}
			// The trailing separator lets asset names be appended directly.
			this.assetJarDir = SDK_DIR_NAME + File.separator + JARS_DIR_NAME + File.separator;
			result = true;
			SDKLog.d(TAG, "init");
		} else {
			SDKLog.d(TAG, "noinit");
		}
		return result;
	}

}
