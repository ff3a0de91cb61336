/*
 * Static helper that makes SOAP 1.1 calls with ksoap2. Each call method builds a request named
 * after the operation in ServiceUrls.namespace, adds the parameters, attaches an authentication
 * header and posts it over HTTP with a 15-second timeout. When a response arrives, the whole body
 * is returned as a SoapObject. On any failure the result is null, and a socket timeout
 * additionally sends a timeout broadcast through the context stored by getInstance. The three call
 * methods differ only in how they register parameters and type mappings.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.constants.ServiceUrls;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public final class SoapClient {
	
	/**
	 * Only the first context passed in is kept; it is used solely for the timeout broadcast.
	 */
	private static Context appContext;
	private static SoapClient instance = new SoapClient();
	
	private SoapClient() {}
	
	
	/**
	 * Later calls ignore their context and just return the single instance.
	 */
	public static SoapClient getInstance(Context context) {
		
		if(appContext == null) {
			appContext = context;
		}
		return instance;
	}
	
	
	public static SoapObject callSoap(String url, String methodName, ArrayList<String> paramNames, 
			ArrayList<Object> paramValues) {
		
		SoapObject result = null;
		
		try{
			
            // The SOAPAction is the namespace text followed directly by the method name.
            String soapAction = ServiceUrls.namespace + methodName;
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// A timeout of 15000 ms, that is 15 seconds.
			HttpTransportSE transport = new HttpTransportSE(url, 15000);

			SoapObject object = new SoapObject(ServiceUrls.namespace, methodName);
			
			// Names and values are paired by index, and the loop runs over the name count, so the
			// values list must be at least as long. If either list is null or empty, no parameters
			// are added.
			if(null != paramNames && null != paramValues && paramNames.size() > 0 && paramValues.size() > 0) {
				int paramCount = paramNames.size();
				for(int i = 0; i < paramCount; i++) {
					object.addProperty(paramNames.get(i), paramValues.get(i));
				}
			}

			envelope.headerOut = buildSoapHeader();//向envelope的头部添加验证标头
			// dotNet tells ksoap2 to encode the request in the style a .NET web service expects.
			envelope.dotNet = true;
			envelope.bodyOut = object;//向envelope的body部分添加对象

			transport.call(soapAction, envelope);
			Object objResponse = envelope.getResponse();
			// getResponse gives the first body property; only when that is non-null is the full
			// body returned, and callers then read named results such as UserLoginResult from it.
			if(objResponse != null) {
				result = (SoapObject)envelope.bodyIn;
			}
			return result;
		}catch(SocketTimeoutException se) {
			broadcastTimeout(methodName);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
	
	/**
	 * 调用web服务，设置参数的类型
	 * @param url 服务的url地址
	 * @param methodName 调用方法的名称
	 * @param paramNames 参数名称列表
	 * @param paramValues 参数的值列表
	 * @param typeNames 参数类型名称列表
	 * @return SoapObject实例
	 */
	public static SoapObject callSoapWithTypes(String url, String methodName, ArrayList<String> paramNames, 
			ArrayList<Object> paramValues, ArrayList<String> typeNames) {
		
		SoapObject result = null;
		
		try{
            String soapAction = ServiceUrls.namespace + methodName;
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			
			HttpTransportSE transport = new HttpTransportSE(url, 15000);
			// debug makes the transport keep the raw request and response text.
			transport.debug = true;
			SoapObject object = new SoapObject(ServiceUrls.namespace, methodName);
			
			if(null != paramNames && paramNames.size() > 0 && null != paramValues && paramValues.size() > 0) {
				int paramCount = paramNames.size();
				for(int i = 0; i < paramCount; i++) {
					PropertyInfo info = new PropertyInfo();
					info.setName(paramNames.get(i));
					info.setValue(paramValues.get(i));
                    // Each parameter is sent with its runtime class as its type, and the matching
                    // typeNames entry is mapped to that class in the namespace. This means
                    // typeNames must be at least as long as paramNames, and no value may be null.
                    info.setType(paramValues.get(i).getClass());
					object.addProperty(info);
					envelope.addMapping(ServiceUrls.namespace, typeNames.get(i), paramValues.get(i).getClass());
				}
			}
			
			envelope.headerOut = buildSoapHeader();//向envelope的头部添加验证标头
			envelope.dotNet = true;
			envelope.bodyOut = object;//向envelope的body部分添加对象
			transport.call(soapAction, envelope);
			Object objResponse = envelope.getResponse();
			if(objResponse != null) {
				result = (SoapObject)envelope.bodyIn;
			}
			return result;
		}catch(SocketTimeoutException se) {
			broadcastTimeout(methodName);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
	
	/**
	 * 调用web服务，设置元素类型映射列表
	 * @param url 服务的url地址
	 * @param methodName 调用方法的名称
	 * @param paramNames 参数名称列表
	 * @param paramValues 参数值列表
	 * @param values 元素名称列表
	 * @param classes Class类型列表
	 * @return SoapObject实例
	 */
	private static SoapObject callSoapWithMappings(String url, String methodName, ArrayList<String> paramNames, 
			ArrayList<Object> paramValues, ArrayList<String> values, ArrayList<Class> classes) {
		SoapObject result = null;
		try{
            String soapAction = ServiceUrls.namespace + methodName;
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			
			HttpTransportSE transport = new HttpTransportSE(url, 15000);
			transport.debug = true;
			SoapObject object = new SoapObject(ServiceUrls.namespace, methodName);
			
			if(null != paramNames && paramNames.size() > 0 && null != paramValues && paramValues.size() > 0) {
				int paramCount = paramNames.size();
				for(int i = 0; i < paramCount; i++) {
					PropertyInfo info = new PropertyInfo();
					info.setName(paramNames.get(i));
					info.setValue(paramValues.get(i));
                    info.setType(paramValues.get(i).getClass());
					object.addProperty(info);
				}
			}
			
			// Mappings are registered separately from the parameters, pairing values and classes
			// by index; both lists must be non-null and classes must be at least as long as
			// values.
			for(int i = 0; i < values.size(); i++) {
				String name = values.get(i);
				Class cl = classes.get(i);
				envelope.addMapping(ServiceUrls.namespace, name, cl);
			}
			
			envelope.headerOut = buildSoapHeader();//向envelope的头部添加验证标头
			envelope.dotNet = true;
			envelope.bodyOut = object;//向envelope的body部分添加对象
			transport.call(soapAction, envelope);
			Object objResponse = envelope.getResponse();
			if(objResponse != null) {
				result = (SoapObject)envelope.bodyIn;
			}
			return result;
		}catch(SocketTimeoutException se) {
			broadcastTimeout(methodName);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
	
	/**
	 * 建立用于与服务端进行通信时的验证标头
	 * @return 包含验证信息的Element实例
	 */
	private static Element[] buildSoapHeader() {
		// Sent with every call: one TXHValidationSoapHeader element whose UserName and PassWord
		// children hold the ServiceUrls credentials.
		Element[] header = new Element[1];
		header[0] = new Element().createElement(ServiceUrls.namespace, "TXHValidationSoapHeader");
		Element userName = new Element().createElement(ServiceUrls.namespace, "UserName");
		userName.addChild(Node.TEXT, ServiceUrls.username);
		header[0].addChild(Node.ELEMENT, userName);
		Element pwd = new Element().createElement(ServiceUrls.namespace, "PassWord");
		pwd.addChild(Node.TEXT, ServiceUrls.password);
		header[0].addChild(Node.ELEMENT, pwd);
		return header;
	}
	
	
    private static void broadcastTimeout(String methodName) {
    	
    	// Uses the action that DownloadService registers its receiver for; the extras say which
    	// method timed out.
    	Intent intent = new Intent("com.rensavel.serviceReceiver");
    	intent.putExtra("myAction", "timeout");
    	intent.putExtra("methodName", methodName);
    	appContext.sendBroadcast(intent);
    }
}
