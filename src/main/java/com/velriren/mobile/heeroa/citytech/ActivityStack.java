/*
 * Keeps one process-wide list of weakly held activities whose last entry counts as the top of the
 * stack, and starts or finishes activities through that list. Activities are registered with add,
 * and the pop variants both finish activities and remove their entries. push starts the new
 * activity from the current top, so it does nothing until something has been added.
 */
package com.velriren.mobile.heeroa.citytech;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private volatile static ActivityStack instance = null;
	/**
	 * Weak references let finished activities be collected; a collected entry stays in the list
	 * and its get() returns null.
	 */
	private List<WeakReference<Activity>> stack;
	
	private ActivityStack(){
		stack = new ArrayList<WeakReference<Activity>>();
	}
	
	public static ActivityStack getInstance(){
		if(instance == null){
			synchronized(ActivityStack.class){
				if(instance == null){
					instance = new ActivityStack();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * 跳转到新的Activiy
	 * @param activityClass 跳转到的Activiy
	 */
	public void push(Class activityClass){
		push(activityClass, null);
	}
	
	/**
	 * 跳转到新的Activity 带参数
	 * @param activityClass 跳转到的Activity
	 * @param extras 参数
	 */
	public void push(Class activityClass, Bundle extras){
		push(activityClass, extras, -1);
	}
	
	/**
	 * 跳转到新的Activity 带参数回调
	 * @param activityClass 跳转到的Activity
	 * @param extras 参数
	 * @param requestCode 请求标识
	 */
    public void push(Class activityClass, Bundle extras, int requestCode){
    		// With an empty stack there is no activity to start from, so the request is dropped
    		// without error.
    		if(activityClass == null || stack.size() == 0){
    			return;
    		}
    		Activity sourceActivity = getTopActivity();
		if (sourceActivity != null) {
			Intent intent = new Intent();
			intent.setClass(sourceActivity, activityClass);
			if (extras != null) {
				intent.putExtras(extras);
			}
			// The shorter overloads pass -1, so a negative code selects a plain startActivity with
			// no result callback.
			if (requestCode >= 0) {
				sourceActivity.startActivityForResult(intent, requestCode);
			} else {
				sourceActivity.startActivity(intent);
			}
		}
    }
    
    /**
     * 关闭栈顶的Activity
     */
    public void pop(){
    		// If the stack is empty or the top reference was cleared, pop(null) returns at once,
    		// so a cleared top entry is never removed here.
    		pop(getTopActivity());
    }
    
    /**
     * 关闭当前Activity
     * @param activity 当前Activity
     */
    public void pop(Activity activity){
    		if(activity == null){
    			return;
    		}
    		
    		// Matching is by identity, and only the first matching entry is finished and removed;
    		// the break right after remove keeps the for-each from throwing
    		// ConcurrentModificationException.
    		for(WeakReference<Activity> weakReferance : stack){
    			if(weakReferance.get() == activity){
    				finishActivity(activity);
    				stack.remove(weakReferance);
    				
    				break;
    			}
    		}
    }
    
    /**
     * 关闭栈中除第一个activity到顶上的所有activity
     */
    public void popToRoot(){
    		// With zero or one entries there is nothing above the root; if the root reference was
    		// cleared, popToActivity gets null and does nothing.
    		if(stack.size() > 1){
    			WeakReference<Activity> weakReferance = stack.get(0);
    			Activity activity = weakReferance.get();
    			popToActivity(activity);
    		}
    }
    
    /**
     * 关闭栈中所有activity
     */
    public void popAll(){
    		// Cleared references give null, which finishActivity skips, and clear then drops every
    		// entry, live or not.
    		for(WeakReference<Activity> weakReferance : stack){
    			Activity activity = weakReferance.get();
        		finishActivity(activity);
		}
    		
    		stack.clear();
    }
    
    /**
     * 关闭某个activity到到栈顶的所有activity
     */
    public void popToActivity(Activity activity){
    		if(activity == null){
    			return;
    		}
    		
    		int num = -1;
    		int size = stack.size();
		for(int i = 0; i < size; i++){
			WeakReference<Activity> weakReferance = stack.get(i);
			Activity tempActivity = weakReferance.get();
			if(tempActivity == activity){
				num = i;
				break;
			}
		}
		
		if(num >= 0){
			// Example: size 5 and the target at index 1 gives popSize 3, so indexes 4, 3 and 2 are
			// removed from the end and the target becomes the top.
			int popSize = stack.size() - 1 - num;
			for(int i = 0; i < popSize; i++){
				WeakReference<Activity> weakReferance = stack.remove(stack.size() - 1);
				Activity tempActivity = weakReferance.get();
				finishActivity(tempActivity);
			}
		}
    }
    
    /**
     * 返回栈内的activity数量
     */
    public int size(){
    	return stack.size();
    }
    
    /**
     * 返回栈顶的Activity
     */
    public Activity getTopActivity(){
    		Activity activity = null;
    		if(stack.size() == 0){
    			return activity;
    		}
    		
    		WeakReference<Activity> weakReferance = stack.get(stack.size() - 1);
	    	activity = weakReferance.get();
	    	
	    	return activity;
    }
    
    /**
     * 添加到堆栈中，请在OnCreate里调用
     * @param activity 要加入的Activity
     */
    public void add(Activity activity){
    	WeakReference<Activity> weakReferance = new WeakReference<Activity>(activity);
    	stack.add(weakReferance);
    }
    
    private void finishActivity(Activity activity){
    	// The isFinishing check avoids calling finish again on an activity that is already
    	// closing.
    	if(activity != null && !activity.isFinishing()){
    		activity.finish();
    	}
    }
}
