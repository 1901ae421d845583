/*
 * OSGi bundle activator that, on start, publishes the JVM's platform MBeanServer as an OSGi
 * service unless an MBeanServer service already exists, and on stop withdraws only a registration
 * it made itself.
 */
package com.sap.core.js.mbeanserver.registerer.bundle;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Activator implements BundleActivator {

	/**
	 * Stays null when another MBeanServer service was found, so stop never unregisters a service
	 * this bundle does not own.
	 */
	private ServiceRegistration<MBeanServer> registration;
	private Logger logger;
	
	public Activator(){
		this.logger = LoggerFactory.getLogger(getClass());
	}
	
	public void start(BundleContext context) {
		ServiceReference<MBeanServer> mBeanServerRef = context.getServiceReference(MBeanServer.class);
		if(mBeanServerRef == null) {
			// Registered with no service properties.
			this.registration = context.registerService(MBeanServer.class,
					ManagementFactory.getPlatformMBeanServer(), null);
			this.logger.info("Registered platform MBeanServer as an OSGi service.");
			return;
		}
		this.logger.info("An MBeanServer has already been registered as an OSGi service. Nothing to register.");
	}

	
	public void stop(BundleContext context) {
		if(this.registration != null) {
			this.registration.unregister();
		}
	}

}
