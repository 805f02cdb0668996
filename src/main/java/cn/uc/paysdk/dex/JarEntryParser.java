/*
 * Reads the encrypted entry.xml from disk, decrypts it to text through SecurityUtil, and walks it
 * with an XmlPullParser. The pass fills three results: the project version and minimum free space,
 * a table from Commands to module name built from jarApi tags, and an insertion-ordered table from
 * module name to entry class and jar built from entry tags. Each parser() call with a non-empty
 * path replaces both tables before reading. Callers read the results through the getters after
 * parser() returns; before that the tables are null.
 */
package cn.uc.paysdk.dex;

import android.text.TextUtils;

import cn.uc.paysdk.common.security.SecurityUtil;
import cn.uc.paysdk.common.security.StreamUtil;
import cn.uc.paysdk.face.Commands;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Jar包入口类解析<br>
 */
public class JarEntryParser {
	/** 存储请求API命令和接口名称的映射关系 **/
	private HashMap<Commands, String> commandMapping;
	/** 存储模块名称和入口类的映射关系 **/
	private LinkedHashMap<String, DispatcherPath> moduleMap;
	/** jar包入口类xml版本号 **/
	private String version;
	/** 最小剩余空间，单位：M **/
	private int minRequireSpace = 2;

	/** 日志标签 **/
	private static final String TAG = "JarEntryParser";
	/** project 根标签 **/
	private static final String PROJECT_TAG = "project";
	/** ve 属性 **/
	private static final String VERSION_ATTR = "ve";
	/** min space属性 **/
	private static final String MIN_SPACE_ATTR = "minspace";
	/** jarApi标签 **/
	private static final String JAR_API_TAG = "jarApi";
	/** name属性 **/
	private static final String NAME_ATTR = "name";
	/** jarApi-entry属性 **/
	private static final String JAR_ENTRY_ATTR = "entry";
	/** entry标签 **/
	private static final String ENTRY_TAG = "entry";
	/** entryclass属性 **/
	private static final String ENTRY_CLASS_ATTR = "entryclass";
	/** entryjar属性 **/
	private static final String ENTRY_JAR_ATTR = "entryjar";
	
	/** 读取并解密加密xml **/
	private String readDecryptedXml(String xmlPath) throws IOException {
		try {
			// FileNotFoundException must be caught first because it is a subclass of IOException;
			// both are rethrown as new IOExceptions with fixed messages and without the original
			// cause.
			return SecurityUtil.decryptM9ByClientKey(StreamUtil.toByteArray(new FileInputStream(new File(xmlPath))));
		} catch (FileNotFoundException e) {
			throw new IOException("找不到XML文件或文件不可读");
		} catch (IOException e) {
			throw new IOException("entry.xml读取错误");
		}
	}
	
	/**
	 * 获得命令对应模块名称表
	 * 
	 * @return 命令对应模块名称表
	 */
	public HashMap<Commands, String> getMapping() {
		// Null until parser() has run with a non-empty path.
		return commandMapping;
	}

	/**
	 * 获取dexloader需要的最小需要剩余空间
	 * 
	 * @return 需要的最小剩余空间
	 */
	public int getMinRequireSpace() {
		// Stays 2 unless the project tag carried minspace.
		return minRequireSpace;
	}

	/**
	 * 获得模块入口类对应表
	 * 
	 * @return 模块入口类表
	 */
	public LinkedHashMap<String, DispatcherPath> getModuleMap() {
		return moduleMap;
	}

	/**
	 * 获得xml版本号
	 * 
	 * @return xml版本号
	 */
	public String getVE() {
		// Null when there is no project tag or it lacks ve; DexLoader passes this value to
		// versionCompare.
		return version;
	}

	/**
	 * 解析该路径下的xml文件
	 * 
	 * @param xmlPath
	 *            xml文件路径
	 * @throws XmlPullParserException
	 *             Xml解析错误
	 * @throws IOException
	 *             读取错误
	 */
	public void parser(String xmlPath) throws IOException, XmlPullParserException {
		// A null or empty path leaves every earlier result untouched.
		if (!TextUtils.isEmpty(xmlPath)) {
			commandMapping = new HashMap<Commands, String>();
			moduleMap = new LinkedHashMap<String, JarEntryParser.DispatcherPath>();
			String xmlMsg = readDecryptedXml(xmlPath);
			// Null text leaves the new tables empty, while version and minRequireSpace keep their
			// earlier values.
			if (xmlMsg != null) {
				try {
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					factory.setValidating(false);
					XmlPullParser xmlParser = factory.newPullParser();
					xmlParser.setInput(new StringReader(xmlMsg));
					// -1 matches no event, so the first pass only advances the parser to its first
					// real event.
					int eventType = -1;
					String nodeName = "";
					DispatcherPath dispatcherPath = null;
					String key;
					while (eventType != XmlPullParser.END_DOCUMENT) {
						if (eventType == XmlPullParser.START_TAG) {
							nodeName = xmlParser.getName();
							if (PROJECT_TAG.equals(nodeName)) {
								// 读取版本号
								String version = xmlParser.getAttributeValue(null, VERSION_ATTR);
								String minsp = xmlParser.getAttributeValue(null, MIN_SPACE_ATTR);
								// A non-numeric minspace throws NumberFormatException, which the
								// handlers below do not catch.
								if (minsp != null)
									minRequireSpace = Integer.parseInt(minsp);
								this.version = version;
							} else if (JAR_API_TAG.equals(nodeName)) {
								// 构建接口名称对应表
								key = xmlParser.getAttributeValue(null, NAME_ATTR);
								String value = xmlParser.getAttributeValue(null, JAR_ENTRY_ATTR);
								// An unknown jarApi name aborts the parse; a repeated name
								// overwrites the earlier mapping.
								if (Commands.getCommand(key) == null) {
									throw new XmlPullParserException("找不到配置文件定义的接口,配置文件错误");
								}
								// The value is the module name DexLoader later looks up among the
								// entry tags.
								commandMapping.put(Commands.getCommand(key), value);
							} else if (ENTRY_TAG.equals(nodeName)) {
								// 构建入口类配置表
								dispatcherPath = new DispatcherPath();
								key = xmlParser.getAttributeValue(null, NAME_ATTR);
								String entryclass = xmlParser.getAttributeValue(null, ENTRY_CLASS_ATTR);
								String entryjar = xmlParser.getAttributeValue(null, ENTRY_JAR_ATTR);
								dispatcherPath.entryClass = entryclass;
								dispatcherPath.entryjar = entryjar;
								// A repeated entry name replaces the earlier path but keeps its
								// original position in the LinkedHashMap.
								moduleMap.put(key, dispatcherPath);
							}
						}
						eventType = xmlParser.next();
					}
				} catch (IOException e) {
					// The exception thrown for an unknown jarApi name is also caught here and
					// replaced by the generic parse message.
					throw new IOException("读取Jar配置文件出错");
				} catch (XmlPullParserException e) {
					throw new XmlPullParserException("解析Jar配置文件出错");
				}
			}
		}
	}

	/**
	 * entry-jar路径
	 */
	public class DispatcherPath {
		/** 入口类 **/
		public String entryClass;
		/** 所属Jar包 **/
		public String entryjar;
	}

}
